/*
 * Hooks the refresh icon of a map cell layout up to a bound DeliveryMapCell, so a click calls its
 * refreshLocation with the icon. The cell arrives through setDeliveryMapCell or setVariable and
 * sets bit 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and
 * clears those bits under the lock and gives the icon a cached OnClickListenerImpl aimed at the
 * cell, or null when no cell is set.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevan.android.order.fruit.BR;

public class OpFruPOrderDetailDeliveryMapCellBindingImpl extends OpFruPOrderDetailDeliveryMapCellBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, both views are located by layout tag alone; the constructor clears the
        // two tags afterwards.
        sViewsWithIds = null;
    }
    private com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailDeliveryMapCellBindingImpl.OnClickListenerImpl mOnClickListener;

    public OpFruPOrderDetailDeliveryMapCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the frame root at 0 and the refresh icon at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OpFruPOrderDetailDeliveryMapCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.flMap.setTag(null);
        this.ivRefreshLocation.setTag(null);
        setRootTag(root);
        // The flags start with every bit set; invalidateAll narrows them to 0x2 and schedules the
        // first pass, which calls setOnClickListener on the icon, with null until a cell arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, which forces the refresh listener to be set
                // again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of another type throws
        // ClassCastException at the cast.
        if (BR.DeliveryMapCell == variableId) {
            setDeliveryMapCell((com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryMapCell(@Nullable com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell DeliveryMapCell) {
        this.mDeliveryMapCell = DeliveryMapCell;
        synchronized(this) {
            // Pending bits are kept, so several calls before the pass are handled by one
            // executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.DeliveryMapCell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero under one lock, so a setter that runs later in this method keeps its
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEventRefreshLocationAndroidViewViewAndroidViewViewOnClickListener = null;
        com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell cell = this.mDeliveryMapCell;

        if ((dirtyFlags & 0x3L) != 0) {



                // No cell means a null local, and the icon below loses any listener it had.
                if (cell != null) {
                if (mOnClickListener == null) {
                    mOnClickListener = new com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailDeliveryMapCellBindingImpl.OnClickListenerImpl();
                }
                onClickEventRefreshLocationAndroidViewViewAndroidViewViewOnClickListener = mOnClickListener.setValue(cell);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivRefreshLocation.setOnClickListener(onClickEventRefreshLocationAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell value) {
            this.value = value;
            // Returns null for a null cell, so the icon is never given a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.refreshLocation(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DeliveryMapCell
        flag 1 (0x2L): null
    flag mapping end*/
}
