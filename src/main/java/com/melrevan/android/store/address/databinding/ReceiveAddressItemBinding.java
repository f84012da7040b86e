/*
 * Builds the concrete binding for one receive-address item. mapBindings uses the static id table
 * to collect four views plus the root into a five-slot array, and the constructor casts each slot
 * to its view type for the parent. No variables or observables are declared, so the binding's only
 * state is a dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.melrevan.android.store.address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout addr_store_item_receive_address: its views are found by id, its variables are kept for the caller. */
public class ReceiveAddressItemBinding extends ReceiveAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected_view, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone_number, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
    }

    public ReceiveAddressItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReceiveAddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (selected_view) goes first, then slot 4 (tv_address), slot 2 (tv_name) and slot 3
        // (tv_phone_number), matching the parent's alphabetical parameters so each view reaches
        // its same-named field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Records the binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Raises the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Starts at -1, which already counts as pending; 0 is the only value meaning up to date.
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
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is ever registered and there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
