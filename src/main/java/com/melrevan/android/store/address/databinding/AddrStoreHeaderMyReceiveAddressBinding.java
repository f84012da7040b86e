/*
 * Exposes the address list and the more text of the my-receive-address header. Instances are built
 * through inflate or bind, so DataBindingUtil supplies the concrete binding.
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

/** Binding of layout addr_store_header_my_receive_address. */
public abstract class AddrStoreHeaderMyReceiveAddressBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView moreView;

    /**
     * The parameters run alphabetically, moreView before recyclerView, which is the reverse of the
     * field order, so callers must follow the parameter list.
     */
    protected AddrStoreHeaderMyReceiveAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView moreView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.moreView = moreView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AddrStoreHeaderMyReceiveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The header layout id is fixed, and attachToRoot decides whether the new view is added to
        // root right away.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_my_receive_address, root, attachToRoot);
    }

    @NonNull
    public static AddrStoreHeaderMyReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_my_receive_address, null, false);
    }

    public static AddrStoreHeaderMyReceiveAddressBinding bind(@NonNull View view) {
        // Reuses a binding already attached to view, or creates one, for a view inflated from this
        // layout.
        return DataBindingUtil.bind(view);
    }
}
