/*
 * Fills VipItemOrderStatusCellBinding's six view fields from the tagged views of an inflated cell
 * and tracks rebind state. The public constructor maps the layout into a 7-slot array. The private
 * one casts slots 1 to 6 into the superclass fields in order, then clears every tag, registers
 * itself on the root and requests the first rebind. No variable or observable field is involved.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds vip_item_order_status_cell.xml: slot 0 is the tagged root, slots 1..6 the views tagged binding_N.
 */
public class VipItemOrderStatusCellBindingImpl extends VipItemOrderStatusCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /** One bit per variable, bit 0x1 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public VipItemOrderStatusCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root in slot 0 plus the six field views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VipItemOrderStatusCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameter order: slot 2 goes to ivStatusIcon and
        // must hold an ImageView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
        );
        // Runs after super, so the fields are already set; each view's tag was only needed by
        // mapBindings.
        this.statusMarker.setTag(null);
        this.ivStatusIcon.setTag(null);
        this.tvStatus.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTime.setTag(null);
        this.async.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
