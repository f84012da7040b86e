/*
 * Binds the image and text of the empty-list placeholder and tracks its own pending-rebind state.
 * The public constructor looks both views up by id under an existing root, while inflate and bind
 * go through DataBindingUtil. invalidateAll sets dirtyFlags and requests a rebind, and
 * executeBindings only clears it, because the binding takes no variables and watches no fields.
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

/** Binding of layout addr_store_address_list_empty. */
public class AddressListEmptyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final android.widget.TextView tvEmpty;

    protected AddressListEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivEmpty, android.widget.TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Looks up ivEmpty and tvEmpty under root by id, and setRootTag then attaches this binding to
     * root.
     */
    public AddressListEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0,
                (android.widget.ImageView) root.findViewById(R.id.ivEmpty),
                (android.widget.TextView) root.findViewById(R.id.tvEmpty));
        setRootTag(root);
    }

    /**
     * At -1 the flag is non-zero, so hasPendingBindings is true from construction until
     * executeBindings sets it to 0. invalidateAll sets it to 1, with the same effect.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static AddressListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_address_list_empty, root, attachToRoot);
    }

    @NonNull
    public static AddressListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_address_list_empty, null, false);
    }

    public static AddressListEmptyBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
