/*
 * Holds the selection icon and the name, phone and address text views of one receive-address item.
 * A subclass supplies them through the protected constructor, and the static helpers inflate or
 * bind that item layout through DataBindingUtil.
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

/** Binding of layout addr_store_item_receive_address. */
public abstract class ReceiveAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView selectedView;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhoneNumber;
    @NonNull
    public final android.widget.TextView tvAddress;

    /**
     * View parameters are alphabetical (selectedView, tvAddress, tvName, tvPhoneNumber), which
     * differs from the field order, so subclasses must pass them in exactly this sequence.
     */
    protected ReceiveAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView selectedView, android.widget.TextView tvAddress, android.widget.TextView tvName, android.widget.TextView tvPhoneNumber) {
        super(bindingComponent, root, localFieldCount);
        this.selectedView = selectedView;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @NonNull
    public static ReceiveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_receive_address, root, attachToRoot);
    }

    @NonNull
    public static ReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the item comes back detached and without container layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_receive_address, null, false);
    }

    public static ReceiveAddressBinding bind(@NonNull View view) {
        // Reuses a binding already tagged on the view before DataBindingUtil creates one.
        return DataBindingUtil.bind(view);
    }
}
