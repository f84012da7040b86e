/*
 * Concrete binding for addr_store_header_current_address. It walks the view tree once with
 * mapBindings to collect two TextViews by id, then passes them to the parent constructor. It holds
 * no variables and observes no fields, so invalidateAll, hasPendingBindings and executeBindings
 * only set, read and clear one dirty flag.
 */
package com.melrevan.android.store.address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout addr_store_header_current_address: its views are found by id, its variables are kept for the caller. */
public class CurrentAddressHeaderBindingImpl extends CurrentAddressHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_current_address takes slot 1 and tv_reposition slot 2; slot 0 is the root, so the
        // array size is 3.
        sViewsWithIds.put(R.id.tv_current_address, 1);
        sViewsWithIds.put(R.id.tv_reposition, 2);
    }

    public CurrentAddressHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CurrentAddressHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tvCurrentAddress and slot 2 tvReposition. Both are TextView, so this
        // order and the id table must agree or the fields silently swap.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so the binding is pending right after
        // construction.
        invalidateAll();
    }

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
        // Rejects all variable ids and stores nothing.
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
