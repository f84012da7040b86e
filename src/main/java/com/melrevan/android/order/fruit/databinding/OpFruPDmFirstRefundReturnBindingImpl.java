/*
 * Wires a refund-return dialog layout to a bound DmFirstRefundReturnDialog: the close image,
 * confirm text and contact text each get their own listener, forwarding the click to closed,
 * confirm or contact. The constructor finds the views and calls invalidateAll.
 * setDmFirstRefundReturnDialog, or setVariable with the matching id, stores the dialog and sets
 * bit 0x1. executeBindings then takes and clears the bits under the lock and, when any bit in 0x3
 * is set, gives each view its cached listener retargeted at the dialog, or null when there is
 * none. The text views mapped by id are passed to the base class but never bound here.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevan.android.order.fruit.BR;
import com.melrevan.android.order.fruit.R;

public class OpFruPDmFirstRefundReturnBindingImpl extends OpFruPDmFirstRefundReturnBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map for slots 4 to 7; slots 0 to 3 are reached by layout tag instead, and the
        // constructor clears those tags once the views are found.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_title, 4);
        sViewsWithIds.put(R.id.tv_refund_history_total, 5);
        sViewsWithIds.put(R.id.tv_refund_history_amount, 6);
        sViewsWithIds.put(R.id.tv_refund_history_count, 7);
    }
    // views
    @NonNull
    private final com.melrevan.android.ui.container.SuperLinearLayout rootLayout;
    private com.melrevan.android.order.fruit.databinding.OpFruPDmFirstRefundReturnBindingImpl.OnClickListenerImpl confirmListener;
    private com.melrevan.android.order.fruit.databinding.OpFruPDmFirstRefundReturnBindingImpl.OnClickListenerImpl1 contactListener;
    private com.melrevan.android.order.fruit.databinding.OpFruPDmFirstRefundReturnBindingImpl.OnClickListenerImpl2 closeListener;

    public OpFruPDmFirstRefundReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, matching indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OpFruPDmFirstRefundReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivClose.setTag(null);
        // Slot 0, the root, is not passed to the base class, so this class keeps it in its own
        // field.
        this.rootLayout = (com.melrevan.android.ui.container.SuperLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvContact.setTag(null);
        setRootTag(root);
        // The flags field starts with every bit set; invalidateAll swaps that for 0x2 and
        // schedules the first pass, which sets all three listeners, null if no dialog has been
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every bit is overwritten with 0x2. Because executeBindings tests against 0x3, that alone
                // makes it set all three listeners again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. executeBindings zeroes the field when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of another type makes the cast
        // throw ClassCastException.
        if (BR.DmFirstRefundReturnDialog == variableId) {
            setDmFirstRefundReturnDialog((com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDmFirstRefundReturnDialog(@Nullable com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog DmFirstRefundReturnDialog) {
        this.mDmFirstRefundReturnDialog = DmFirstRefundReturnDialog;
        synchronized(this) {
            // ORed into pending bits, so several setter calls before the next pass lead to one
            // executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.DmFirstRefundReturnDialog);
        // Only schedules the pass; until it runs, the views keep the listeners of the previous
        // dialog.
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
            // Reading and zeroing together under the lock means a setter running during the rest
            // of this method leaves its bit set for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog dialog = this.mDmFirstRefundReturnDialog;
        android.view.View.OnClickListener onClickEventConfirmAndroidViewViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener onClickEventClosedAndroidViewViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener onClickEventContactAndroidViewViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null dialog leaves all three locals null, so the views below lose any listener
                // an earlier pass gave them.
                if (dialog != null) {
                // Each listener object is created once and retargeted by setValue on later passes,
                // so rebinding allocates nothing new.
                if (confirmListener == null) {
                    confirmListener = new com.melrevan.android.order.fruit.databinding.OpFruPDmFirstRefundReturnBindingImpl.OnClickListenerImpl();
                }
                onClickEventConfirmAndroidViewViewAndroidViewViewOnClickListener = confirmListener.setValue(dialog);
                if (contactListener == null) {
                    contactListener = new com.melrevan.android.order.fruit.databinding.OpFruPDmFirstRefundReturnBindingImpl.OnClickListenerImpl1();
                }
                onClickEventContactAndroidViewViewAndroidViewViewOnClickListener = contactListener.setValue(dialog);
                if (closeListener == null) {
                    closeListener = new com.melrevan.android.order.fruit.databinding.OpFruPDmFirstRefundReturnBindingImpl.OnClickListenerImpl2();
                }
                onClickEventClosedAndroidViewViewAndroidViewViewOnClickListener = closeListener.setValue(dialog);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets a different listener, so the close, confirm and contact clicks reach
            // different dialog methods.
            this.ivClose.setOnClickListener(onClickEventClosedAndroidViewViewAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(onClickEventConfirmAndroidViewViewAndroidViewViewOnClickListener);
            this.tvContact.setOnClickListener(onClickEventContactAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog value) {
            this.value = value;
            // Null in gives null out, so no view is given a listener without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through; the target is non-null whenever this listener was
            // attached by executeBindings.
            this.value.confirm(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl but forwards to contact; the three listener classes differ
     * only in the dialog method they call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.contact(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog value;
        public OnClickListenerImpl2 setValue(com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closed(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DmFirstRefundReturnDialog
        flag 1 (0x2L): null
    flag mapping end*/
}
