/*
 * Concrete binding for addr_store_item_collect_store_info that finds its five views in one walk of
 * the view tree. A static table maps each view id to an array slot, mapBindings fills the array,
 * and the constructor hands the slots to the parent in its parameter order. No variables or
 * observed fields exist, so rebinding only sets and clears a dirty flag.
 */
package com.melrevan.android.store.address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout addr_store_item_collect_store_info: its views are found by id, its variables are kept for the caller. */
public class CollectStoreInfoItemBinding extends CollectStoreInfoBinding {

    /**
     * Null because the views are found by id only, with no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root view. Five ids plus the root give
        // the array size of 6 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.tv_store_name, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.tv_business_hours, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    public CollectStoreInfoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CollectStoreInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order: 5, 1, 3, 4, 2. The statement that
        // follows clears the plain tag on the root view in slot 0 before setRootTag attaches this
        // binding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, so a new binding starts out pending.
        invalidateAll();
    }

    /**
     * -1 covers the window before invalidateAll runs; afterwards the value is only ever 1 or 0.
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
        // No variable id is accepted and nothing is stored, whatever the class comment suggests.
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
}
