/*
 * Typed handle over layout addr_store_header_current_address with two TextView fields,
 * tvCurrentAddress and tvReposition, fixed at construction. The static factories inflate the
 * layout or bind an existing view through DataBindingUtil, which returns the mapper's binding for
 * this layout cast to this type.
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

/** Binding of layout addr_store_header_current_address. */
public abstract class CurrentAddressHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCurrentAddress;
    @NonNull
    public final android.widget.TextView tvReposition;

    /**
     * Both views are TextView, so a subclass that passes them in the wrong order compiles and
     * swaps the two fields.
     */
    protected CurrentAddressHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvCurrentAddress, android.widget.TextView tvReposition) {
        super(bindingComponent, root, localFieldCount);
        this.tvCurrentAddress = tvCurrentAddress;
        this.tvReposition = tvReposition;
    }

    @NonNull
    public static CurrentAddressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only takes root's
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_current_address, root, attachToRoot);
    }

    @NonNull
    public static CurrentAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_current_address, null, false);
    }

    public static CurrentAddressHeaderBinding bind(@NonNull View view) {
        // Reuses a binding already tagged on view before creating a new one.
        return DataBindingUtil.bind(view);
    }
}
