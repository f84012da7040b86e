/*
 * Binds the refund-reason dialog layout to a VipRefundReasonDialog handler and wires the cancel
 * view and confirm button clicks to its showDismiss and onConfirm methods. setOnClickEvent stores
 * the handler, sets a dirty bit and requests a rebind. The listeners are then attached in
 * executeBindings. mDirtyFlags is read and written only under synchronized(this): bit 0x1 tracks
 * the handler and bit 0x2 is the full-invalidation bit set by invalidateAll. Both click wrappers
 * are created at most once and then retargeted on each rebind.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

public class VipRefundReasonDialogBindingImpl extends VipRefundReasonDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 3–5 of the bindings array to the title, subtitle and list views, so that
     * mapBindings can locate these views, which have no binding expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDismissAndroidViewViewOnClickListener;

    public VipRefundReasonDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 6-slot array. Slots 0–2 are the root, the cancel
        // image and the confirm text view, and slots 3–5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipRefundReasonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The mapped views have their tags cleared once they are located, and setRootTag then
        // attaches this binding to the root view.
        this.cancelView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings takes the 0x3 branch even if no handler
        // was ever set, leaving both click listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which is enough because 0x1 and 0x2 both fall inside
                // the single 0x3 mask that executeBindings tests.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 64 is the same id that setOnClickEvent notifies. Any other id returns false, and a
        // value of the wrong type makes the cast throw.
        if (64 == variableId) {
            setOnClickEvent((com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickEvent(com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            // Only marks the handler dirty; the views keep their old listeners until the requested
            // rebind runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setOnClickEvent
            // that races this pass re-marks the flags and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog onClickEvent = mOnClickEvent;
        android.view.View.OnClickListener confirmAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dismissAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null handler yields null listeners, which removes any click handling.
                    // Otherwise the cached wrapper is pointed at the current handler. For example,
                    // with handler H set (flags 0x1), tapping btnConfirm calls H.onConfirm(view).
                    confirmAndroidViewViewOnClickListener = (((onClickEvent) != (null)) ? ((mConfirmAndroidViewViewOnClickListener == (null)) ? (mConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mConfirmAndroidViewViewOnClickListener).setValue(onClickEvent) : null);
                    dismissAndroidViewViewOnClickListener = (((onClickEvent) != (null)) ? ((mDismissAndroidViewViewOnClickListener == (null)) ? (mDismissAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDismissAndroidViewViewOnClickListener).setValue(onClickEvent) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelView.setOnClickListener(dismissAndroidViewViewOnClickListener);
            this.btnConfirm.setOnClickListener(confirmAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog value;
        public OnClickListenerImpl setValue(com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog value) {
            this.value = value;
            // Returning null for a null target keeps a null handler from producing a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue(null) returns
            // null and nothing gets attached.
            this.value.onConfirm(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog value;
        public OnClickListenerImpl1 setValue(com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDismiss(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
