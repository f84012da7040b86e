/*
 * Exposes the address RecyclerView and the add-address LinearLayout of the receive-address list
 * screen as fields set by a subclass. The static helpers inflate that screen's layout or bind an
 * existing view through DataBindingUtil.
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

/** Binding of layout addr_store_activity_receive_address_list. */
public abstract class ReceiveAddressListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.LinearLayout addAddressLayout;

    /**
     * Parameters are alphabetical, addAddressLayout before rv, which is the reverse of the field
     * order; subclasses must keep this sequence.
     */
    protected ReceiveAddressListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout addAddressLayout, androidx.recyclerview.widget.RecyclerView rv) {
        super(bindingComponent, root, localFieldCount);
        this.addAddressLayout = addAddressLayout;
        this.rv = rv;
    }

    @NonNull
    public static ReceiveAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_receive_address_list, root, attachToRoot);
    }

    @NonNull
    public static ReceiveAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment and layout params to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_receive_address_list, null, false);
    }

    public static ReceiveAddressListBinding bind(@NonNull View view) {
        // An already bound view returns its existing binding instead of a new one.
        return DataBindingUtil.bind(view);
    }
}
