/*
 * Exposes the back icon, search input, search and tip text views and result list of the address
 * search layout as typed fields. A subclass supplies the views, and the static helpers inflate the
 * layout or bind an existing view through DataBindingUtil.
 */
package com.melrevan.android.store.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout addr_store_layout_search_address. */
public abstract class SearchAddressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Typed as the ClearEditText widget class, so a subclass must cast the et_search view to that
     * class.
     */
    @NonNull
    public final com.melrevan.android.ui.edittext.ClearEditText etSearch;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchResult;

    /**
     * Parameters are alphabetical (etSearch, ivBack, rvSearchResult, tvSearch, tvTip), not field
     * order; a subclass must pass them in this sequence.
     */
    protected SearchAddressLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.edittext.ClearEditText etSearch, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvSearchResult, android.widget.TextView tvSearch, android.widget.TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.rvSearchResult = rvSearchResult;
        this.tvSearch = tvSearch;
        this.tvTip = tvTip;
    }

    @NonNull
    public static SearchAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only to build layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_layout_search_address, root, attachToRoot);
    }

    @NonNull
    public static SearchAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the caller gets a detached root without container layout params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_layout_search_address, null, false);
    }

    public static SearchAddressLayoutBinding bind(@NonNull View view) {
        // Returns a binding already attached to the view if there is one.
        return DataBindingUtil.bind(view);
    }
}
