/*
 * Makes the confirm text of a maximum-refund popup layout call dismissPop on a bound
 * RefundMaxRefundAmountPop. setRefundMaxRefundAmountPop or setVariable stores the popup and sets
 * bit 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears
 * those bits under the lock and gives the confirm text a cached OnClickListenerImpl aimed at the
 * popup, or null when none is set. The recycler view and the two other text views are passed to
 * the base class but never bound here.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevan.android.order.fruit.BR;
import com.melrevan.android.order.fruit.R;

public class OpFruPPopRefundMaxAmountBindingImpl extends OpFruPPopRefundMaxAmountBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by id; slots 0 and 1 come from layout tags, which the constructor
        // clears once the views are located.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_amount_key, 2);
        sViewsWithIds.put(R.id.tv_max_refund_amount, 3);
        sViewsWithIds.put(R.id.layout_order_info, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private com.melrevan.android.order.fruit.databinding.OpFruPPopRefundMaxAmountBindingImpl.OnClickListenerImpl mOnClickListener;

    public OpFruPPopRefundMaxAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OpFruPPopRefundMaxAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.tvConfirm.setTag(null);
        // Slot 0, the root, is not a base class argument, so it is kept in this field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags start with every bit set; invalidateAll narrows them to 0x2 and schedules the
        // first pass, which sets the confirm listener, or null, before any popup is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is nonzero, so this alone makes executeBindings set the confirm listener again.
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
        // Other ids return false with no change; a value of another type throws ClassCastException
        // at the cast.
        if (BR.RefundMaxRefundAmountPop == variableId) {
            setRefundMaxRefundAmountPop((com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefundMaxRefundAmountPop(@Nullable com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop RefundMaxRefundAmountPop) {
        this.mRefundMaxRefundAmountPop = RefundMaxRefundAmountPop;
        synchronized(this) {
            // ORed into pending bits, so several setter calls before the pass are served by one
            // executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.RefundMaxRefundAmountPop);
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
            dirtyFlags = mDirtyFlags;
            // Copy and zero under one lock: a setter running later in this method keeps its bit
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop popup = this.mRefundMaxRefundAmountPop;
        android.view.View.OnClickListener onClickEventDismissPopAndroidViewViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a popup the local stays null, and the confirm text loses any listener
                // from an earlier pass.
                if (popup != null) {
                if (mOnClickListener == null) {
                    mOnClickListener = new com.melrevan.android.order.fruit.databinding.OpFruPPopRefundMaxAmountBindingImpl.OnClickListenerImpl();
                }
                onClickEventDismissPopAndroidViewViewAndroidViewViewOnClickListener = mOnClickListener.setValue(popup);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvConfirm.setOnClickListener(onClickEventDismissPopAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop value) {
            this.value = value;
            // Null in gives null out, so the confirm text is never handed a listener without a
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dismissPop(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RefundMaxRefundAmountPop
        flag 1 (0x2L): null
    flag mapping end*/
}
