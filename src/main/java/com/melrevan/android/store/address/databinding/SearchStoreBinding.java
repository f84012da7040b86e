/*
 * Exposes the search input, cancel text and result list of the store search layout as typed fields
 * set by a subclass. The static helpers inflate that layout or bind an existing view through
 * DataBindingUtil.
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

/** Binding of layout addr_store_layout_search_store. */
public abstract class SearchStoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchResult;

    /**
     * Parameters are alphabetical (etSearch, rvSearchResult, tvCancel), which differs from the
     * field order; subclasses must follow this sequence.
     */
    protected SearchStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.EditText etSearch, androidx.recyclerview.widget.RecyclerView rvSearchResult, android.widget.TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.rvSearchResult = rvSearchResult;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static SearchStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_layout_search_store, root, attachToRoot);
    }

    @NonNull
    public static SearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_layout_search_store, null, false);
    }

    public static SearchStoreBinding bind(@NonNull View view) {
        // A view that already carries a binding gets that same binding back.
        return DataBindingUtil.bind(view);
    }
}
