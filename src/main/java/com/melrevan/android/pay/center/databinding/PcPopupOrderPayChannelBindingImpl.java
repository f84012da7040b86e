/*
 * Connects the close and commit-pay buttons of an order pay-channel popup layout to a
 * BaseOrderPayChannelPopup, which is the binding's one variable. The root container, channel list,
 * commit text and total amount text go to the base class, and the close button is kept here.
 * Setting the popup marks bit 0x1 and requests a rebind. executeBindings drains the dirty bits
 * under the lock and installs or clears the two listeners.
 */
package com.melrevan.android.pay.center.databinding;

import android.view.View;

import com.melrevan.android.pay.center.BR;

public class PcPopupOrderPayChannelBindingImpl extends OrderPayChannelPopupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only two views lack binding expressions: tv_total_amount in slot 3 and lv_channel_list in
     * slot 4. Slot 0 is the root container, slot 1 the close button and slot 2 the commit text.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrevan.android.pay.center.R.id.tv_total_amount, 3);
        sViewsWithIds.put(com.melrevan.android.pay.center.R.id.lv_channel_list, 4);
    }
    // views
    private final android.widget.ImageView closeButton;
    // listeners
    private OnClickListenerImpl mCommitPayListener;
    private OnClickListenerImpl1 mClosePopupListener;

    public PcPopupOrderPayChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 through 4, one fewer than the other pay-center bindings,
        // because this layout maps only two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PcPopupOrderPayChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrevan.android.pay.center.popup.widget.HorizontalContainerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags on the mapped views before setRootTag marks the root as owned by this
        // binding.
        this.payContainer.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.tvCommitPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone; since 0x2 & 0x3 is non-zero, the next executeBindings always
                // rebinds.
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
        // Ids other than BaseOrderPayChannelPopup return false and leave the binding untouched.
        boolean variableSet = true;
        if (BR.BaseOrderPayChannelPopup == variableId) {
            setBaseOrderPayChannelPopup((com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseOrderPayChannelPopup(com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup BaseOrderPayChannelPopup) {
        this.mBaseOrderPayChannelPopup = BaseOrderPayChannelPopup;
        synchronized(this) {
            // ORing keeps any earlier pending bit, for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.BaseOrderPayChannelPopup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen as one locked step, so a setter running meanwhile re-marks
            // the binding rather than having its change dropped.
            mDirtyFlags = 0;
        }
        com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup baseOrderPayChannelPopup = mBaseOrderPayChannelPopup;
        // Example: a freshly set popup leaves 0x1, and 0x1 & 0x3 = 1, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl temp0 = null;
            if (baseOrderPayChannelPopup != null) {
                // The commit listener is built on first use and reused afterwards, only retargeted
                // to the current popup.
                if (mCommitPayListener == null) {
                    mCommitPayListener = new OnClickListenerImpl();
                }
                temp0 = mCommitPayListener.setValue(baseOrderPayChannelPopup);
            }
            OnClickListenerImpl1 temp1 = null;
            if (baseOrderPayChannelPopup != null) {
                if (mClosePopupListener == null) {
                    mClosePopupListener = new OnClickListenerImpl1();
                }
                temp1 = mClosePopupListener.setValue(baseOrderPayChannelPopup);
            }
            // The pairing crosses the declaration order: temp1, the closePopup listener, goes on
            // the close button, and temp0, the commitPay listener, goes on tvCommitPay.
            this.closeButton.setOnClickListener(temp1);
            this.tvCommitPay.setOnClickListener(temp0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup value;
        public OnClickListenerImpl setValue(com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup value) {
            this.value = value;
            // A null popup makes this return null, so the matching button ends up with no click
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the commit text's clicks to commitPay; value is set whenever this listener is
            // attached.
            value.commitPay(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the close button's clicks to closePopup on the bound popup.
            value.closePopup(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseOrderPayChannelPopup
        flag 1 (0x2L): null
    flag mapping end*/
}
