/*
 * Exposes the city text, search box and result list of the address search popup; instances come
 * from inflate or bind.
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

/** Binding of layout addr_store_popup_search_address. */
public abstract class AddrStorePopupSearchAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cityText;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameters are alphabetical (cityText, recyclerView, searchEdit) rather than in field order,
     * and each is stored in its same-named field.
     */
    protected AddrStorePopupSearchAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView cityText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.EditText searchEdit) {
        super(bindingComponent, root, localFieldCount);
        this.cityText = cityText;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
    }

    @NonNull
    public static AddrStorePopupSearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the popup view is added to root now; with false, root is used
        // only for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_popup_search_address, root, attachToRoot);
    }

    @NonNull
    public static AddrStorePopupSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_popup_search_address, null, false);
    }

    public static AddrStorePopupSearchAddressBinding bind(@NonNull View view) {
        // Gives back the existing binding of view or creates one, and the view must come from this
        // layout.
        return DataBindingUtil.bind(view);
    }
}
