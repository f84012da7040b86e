/*
 * Concrete binding for activity_exp_refund_succ: it routes clicks on tvGoToSee, tvGoToOrderDetail
 * and layoutBalance to the goToSee, goToOrderDetail and goToWallet methods of the
 * RefundExpSuccActivity variable. Setting that variable, directly or by its BR id, raises bit 0x1
 * and schedules a rebind, while invalidateAll sets the full-rebind bit 0x2. executeBindings
 * snapshots and clears the flags. When either bit is set, it retargets three cached listeners at
 * the activity and installs them, or installs null on all three views when the activity is null.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_exp_refund_succ.xml: slot 0 is the tagged root, slots 1..5 the views tagged binding_N.
 */
public class ActivityExpRefundSuccBindingImpl extends ActivityExpRefundSuccBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The three listeners are created on the first pass that has a non-null activity and are then
     * kept; later passes only swap their target through setValue.
     */
    private GoToSeeListenerImpl goToSeeListener;
    private GoToOrderDetailListenerImpl goToOrderDetailListener;
    private GoToWalletListenerImpl goToWalletListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActivityExpRefundSuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0, then the five tagged views at 1..5 in the order the
        // super call casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityExpRefundSuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.tvRefundInfo.setTag(null);
        this.tvApplyInfo.setTag(null);
        this.layoutBalance.setTag(null);
        this.tvGoToSee.setTag(null);
        this.tvGoToOrderDetail.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, so generic callers can tell the variable was not taken.
        if (com.melrevan.buy.BR.RefundExpSuccActivity == variableId) {
            setRefundExpSuccActivity((com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefundExpSuccActivity(@Nullable com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity refundExpSuccActivity) {
        this.mRefundExpSuccActivity = refundExpSuccActivity;
        synchronized (this) {
            // The bit is ORed in, so a pending full rebind (0x2) survives; with both set, the
            // flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melrevan.buy.BR.RefundExpSuccActivity);
        super.requestRebind();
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
        // Read once into a local so the whole pass works on one value even if the setter runs
        // again meanwhile.
        com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity refundExpSuccActivityValue = this.mRefundExpSuccActivity;
        GoToSeeListenerImpl goToSeeValue = null;
        GoToOrderDetailListenerImpl goToOrderDetailValue = null;
        GoToWalletListenerImpl goToWalletValue = null;
        // Example: after setRefundExpSuccActivity, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so with a
        // non-null activity all three listeners are pointed at it.
        if ((dirtyFlags & 0x3L) != 0 && refundExpSuccActivityValue != null) {
            if (this.goToSeeListener == null) {
                this.goToSeeListener = new GoToSeeListenerImpl();
            }
            goToSeeValue = this.goToSeeListener.setValue(refundExpSuccActivityValue);
            if (this.goToOrderDetailListener == null) {
                this.goToOrderDetailListener = new GoToOrderDetailListenerImpl();
            }
            goToOrderDetailValue = this.goToOrderDetailListener.setValue(refundExpSuccActivityValue);
            if (this.goToWalletListener == null) {
                this.goToWalletListener = new GoToWalletListenerImpl();
            }
            goToWalletValue = this.goToWalletListener.setValue(refundExpSuccActivityValue);
        }
        // This block is not guarded by the null check, so a null activity leaves the three values
        // null and clears any listeners set on an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvGoToSee.setOnClickListener(goToSeeValue);
            this.tvGoToOrderDetail.setOnClickListener(goToOrderDetailValue);
            this.layoutBalance.setOnClickListener(goToWalletValue);
        }
    }

    /**
     * Each handler method gets its own click adapter; a static class that holds its target lets
     * the binding reuse one object across rebinds.
     */
    public static class GoToSeeListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity value;

        public GoToSeeListenerImpl setValue(com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity value) {
            this.value = value;
            // A null target yields null, which the pass hands straight to setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the activity; this listener is only attached when
            // setValue received a non-null activity.
            this.value.goToSee(arg0);
        }
    }

    public static class GoToOrderDetailListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity value;

        public GoToOrderDetailListenerImpl setValue(com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.goToOrderDetail(arg0);
        }
    }

    public static class GoToWalletListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity value;

        public GoToWalletListenerImpl setValue(com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.goToWallet(arg0);
        }
    }

}
