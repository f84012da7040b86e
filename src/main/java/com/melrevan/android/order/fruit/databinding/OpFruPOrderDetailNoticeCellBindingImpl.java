/*
 * Connects the open text of a notice cell layout to a bound TopNoticeViewCell, so clicking it
 * calls openClick with that text view. setTopNoticeViewCell or setVariable stores the cell and
 * sets bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings takes and
 * clears the bits under the lock and gives the text a cached OnClickListenerImpl aimed at the
 * cell, or null while no cell is set.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevan.android.order.fruit.BR;

public class OpFruPOrderDetailNoticeCellBindingImpl extends OpFruPOrderDetailNoticeCellBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id map: the linear root and the open text are both located by layout tag, and the
        // constructor clears both tags.
        sViewsWithIds = null;
    }
    private com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailNoticeCellBindingImpl.OnClickListenerImpl mOnClickListener;

    public OpFruPOrderDetailNoticeCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots, root at 0 and the open text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OpFruPOrderDetailNoticeCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llNotice.setTag(null);
        this.tvOpen.setTag(null);
        setRootTag(root);
        // Flags begin with every bit set; invalidateAll narrows them to 0x2 and schedules the
        // first pass, so the text gets its listener, or null, before any cell arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x2 still passes the 0x3 test in executeBindings, so the open
                // listener is set again.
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
        // Other ids return false and leave state alone; a value of another type throws
        // ClassCastException at the cast.
        if (BR.TopNoticeViewCell == variableId) {
            setTopNoticeViewCell((com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopNoticeViewCell(@Nullable com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell TopNoticeViewCell) {
        this.mTopNoticeViewCell = TopNoticeViewCell;
        synchronized(this) {
            // ORed with pending bits, so several setter calls before the pass end in one
            // executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.TopNoticeViewCell);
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
            // Reading and zeroing under one lock means a setter that runs later in this method
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEventOpenClickAndroidViewViewAndroidViewViewOnClickListener = null;
        com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell cell = this.mTopNoticeViewCell;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a cell the local stays null, so the text view below loses any listener
                // from an earlier pass.
                if (cell != null) {
                if (mOnClickListener == null) {
                    mOnClickListener = new com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailNoticeCellBindingImpl.OnClickListenerImpl();
                }
                onClickEventOpenClickAndroidViewViewAndroidViewViewOnClickListener = mOnClickListener.setValue(cell);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvOpen.setOnClickListener(onClickEventOpenClickAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell value) {
            this.value = value;
            // A null cell yields null, and a non-null one yields this cached instance retargeted,
            // so no attached listener lacks a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TopNoticeViewCell
        flag 1 (0x2L): null
    flag mapping end*/
}
