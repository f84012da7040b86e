/*
 * Exposes the address text and delivery-store text of the receive-address stores header; instances
 * come from inflate or bind.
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

/** Binding of layout addr_store_header_receive_address_stores. */
public abstract class AddrStoreHeaderReceiveAddressStoresBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDeliveryStore;

    protected AddrStoreHeaderReceiveAddressStoresBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvAddress, android.widget.TextView tvDeliveryStore) {
        super(bindingComponent, root, localFieldCount);
        this.tvAddress = tvAddress;
        this.tvDeliveryStore = tvDeliveryStore;
    }

    @NonNull
    public static AddrStoreHeaderReceiveAddressStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the header joins root at once; with false, root only provides
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_receive_address_stores, root, attachToRoot);
    }

    @NonNull
    public static AddrStoreHeaderReceiveAddressStoresBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root view to its
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_receive_address_stores, null, false);
    }

    public static AddrStoreHeaderReceiveAddressStoresBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
