/*
 * Holds the single title text of the floating address-select popup layout, created through inflate
 * or bind.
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

/** Binding of layout addr_store_popup_floating_address_select. */
public abstract class AddrStorePopupFloatingAddressSelectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnTitle;

    /**
     * Stores the title view handed over by the concrete subclass.
     */
    protected AddrStorePopupFloatingAddressSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView btnTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnTitle = btnTitle;
    }

    @NonNull
    public static AddrStorePopupFloatingAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends its layout parameters to the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_popup_floating_address_select, root, attachToRoot);
    }

    @NonNull
    public static AddrStorePopupFloatingAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides where the popup's root
        // view goes.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_popup_floating_address_select, null, false);
    }

    public static AddrStorePopupFloatingAddressSelectBinding bind(@NonNull View view) {
        // Returns the binding tied to a view of this layout, creating one if the view has none.
        return DataBindingUtil.bind(view);
    }
}
