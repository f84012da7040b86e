/*
 * Binds layout addr_store_item_hot_city through one TextView looked up by id. No variables or
 * observed fields exist, so binding work is a dirty flag alone: invalidateAll sets it to 1 and
 * schedules a pass, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * non-zero.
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

/** Binding of layout addr_store_item_hot_city. */
public class HotCityItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCityName;

    protected HotCityItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvCityName) {
        super(bindingComponent, root, localFieldCount);
        this.tvCityName = tvCityName;
    }

    /**
     * Finds tvCityName with findViewById on root and declares zero local fields, consistent with
     * onFieldChange ignoring every change.
     */
    public HotCityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.tvCityName));
        // Tags root with this binding so that binding the same view again returns this instance.
        setRootTag(root);
    }

    /**
     * All bits set from the start, so the binding counts as pending although this constructor
     * never calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // Every read and write of the flag takes the instance lock, keeping its value consistent
        // between threads.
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
        // Refuses every variable id; nothing is stored.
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
    public static HotCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_hot_city, root, attachToRoot);
    }

    @NonNull
    public static HotCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_hot_city, null, false);
    }

    public static HotCityItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
