/*
 * Binds layout addr_store_item_city_head by looking up one TextView by id. It declares no
 * variables and observes no fields, so its rebind cycle only moves a dirty flag: invalidateAll
 * sets it and schedules a pass, executeBindings clears it, and hasPendingBindings reads it.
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

/** Binding of layout addr_store_item_city_head. */
public class CityHeadItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvGroupName;

    protected CityHeadItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvGroupName) {
        super(bindingComponent, root, localFieldCount);
        this.tvGroupName = tvGroupName;
    }

    /**
     * Resolves tvGroupName with findViewById on root and passes 0 local fields, which matches
     * onFieldChange never tracking anything.
     */
    public CityHeadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.tvGroupName));
        // Tags root with this binding so that a later bind on the same view returns this instance
        // instead of building another.
        setRootTag(root);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is already true before any
     * invalidateAll. This constructor never calls invalidateAll itself.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set before the pass is scheduled, so that pass finds work pending.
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
        // Accepts no variable id and stores nothing; returning false tells the caller the variable
        // was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static CityHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_city_head, root, attachToRoot);
    }

    @NonNull
    public static CityHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_city_head, null, false);
    }

    public static CityHeadItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
