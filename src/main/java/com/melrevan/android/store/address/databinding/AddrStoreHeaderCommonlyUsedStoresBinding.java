/*
 * Holds the store list of the commonly-used-stores header layout, created through inflate or bind.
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

/** Binding of layout addr_store_header_commonly_used_stores. */
public abstract class AddrStoreHeaderCommonlyUsedStoresBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStore;

    /**
     * Stores the list view passed in by the concrete subclass; nothing is looked up here.
     */
    protected AddrStoreHeaderCommonlyUsedStoresBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvStore) {
        super(bindingComponent, root, localFieldCount);
        this.rvStore = rvStore;
    }

    @NonNull
    public static AddrStoreHeaderCommonlyUsedStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the header that parent's layout
        // parameters without adding it.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_commonly_used_stores, root, attachToRoot);
    }

    @NonNull
    public static AddrStoreHeaderCommonlyUsedStoresBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the header has no layout parameters until the caller adds it to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_commonly_used_stores, null, false);
    }

    public static AddrStoreHeaderCommonlyUsedStoresBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
