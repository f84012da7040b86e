/*
 * Binds the payment SMS code popup layout and routes two clicks to the bound PayMsgCodeInputPopup:
 * the back icon calls backUpPage and the submit button calls submitVerify. The tips text and the
 * embedded code input are mapped but get nothing set in executeBindings. Setting the variable sets
 * dirty bit 0x1 and invalidateAll sets 0x2. Each pass reads and clears the flags, then, if either
 * bit is set, attaches reused listener objects or null when no popup is bound.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds pc_popup_pay_msgcode_input.xml: slot 0 is the tagged root, slots 1..4 the views tagged binding_N.
 */
public class PcPopupPayMsgcodeInputBindingImpl extends PcPopupPayMsgcodeInputBinding {

    /**
     * Null because no layouts are included and no views are tracked by plain id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first pass with a non-null popup and then reused; only its target changes
     * afterwards.
     */
    private BackUpPageListenerImpl backUpPageListener;
    private SubmitVerifyListenerImpl submitVerifyListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PcPopupPayMsgcodeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the mapped array for the root plus four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PcPopupPayMsgcodeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Clears each binding_N tag once mapping is done.
        this.ivBack.setTag(null);
        this.tvTips.setTag(null);
        this.layoutInputSmsCode.setTag(null);
        this.btnSubmit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.bind can retrieve it.
        setRootTag(root);
        // Sets the full rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, which loses nothing because 0x2 alone passes the 0x3
            // mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only BR.PayMsgCodeInputPopup and returns true for it; any other id returns false
     * without changing state. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.melrevan.buy.BR.PayMsgCodeInputPopup == variableId) {
            setPayMsgCodeInputPopup((com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPayMsgCodeInputPopup(@Nullable com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup payMsgCodeInputPopup) {
        // The value is stored before the bit is set and the rebind is requested, so the scheduled
        // pass sees it.
        this.mPayMsgCodeInputPopup = payMsgCodeInputPopup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under its BR id to observers of this binding.
        notifyPropertyChanged(com.melrevan.buy.BR.PayMsgCodeInputPopup);
        // Only schedules the pass; the listeners are swapped later in executeBindings.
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
            // Reads and clears the flags together, so a setter call during the pass stays flagged
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup payMsgCodeInputPopupValue = this.mPayMsgCodeInputPopup;
        BackUpPageListenerImpl backUpPageValue = null;
        SubmitVerifyListenerImpl submitVerifyValue = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, but with no
        // popup set yet the block is skipped. After setPayMsgCodeInputPopup(p) with p non-null,
        // the flags are 0x1 and both listeners get p as their target.
        if ((dirtyFlags & 0x3L) != 0 && payMsgCodeInputPopupValue != null) {
            if (this.backUpPageListener == null) {
                this.backUpPageListener = new BackUpPageListenerImpl();
            }
            backUpPageValue = this.backUpPageListener.setValue(payMsgCodeInputPopupValue);
            if (this.submitVerifyListener == null) {
                this.submitVerifyListener = new SubmitVerifyListenerImpl();
            }
            submitVerifyValue = this.submitVerifyListener.setValue(payMsgCodeInputPopupValue);
        }
        // Runs even with a null popup, so setOnClickListener(null) removes earlier handlers from
        // the back icon and submit button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(backUpPageValue);
            this.btnSubmit.setOnClickListener(submitVerifyValue);
        }
    }

    /**
     * Forwards back icon clicks to backUpPage on the current target; one instance per binding.
     */
    public static class BackUpPageListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup value;

        /**
         * Returns null for a null target so executeBindings can clear the click handler, and this
         * otherwise.
         */
        public BackUpPageListenerImpl setValue(com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The target is non-null while attached, because attaching happens only after setValue
            // returned this.
            this.value.backUpPage(arg0);
        }
    }

    /**
     * Forwards submit button clicks to submitVerify on the current target, with the same reuse and
     * null rules as the back listener.
     */
    public static class SubmitVerifyListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup value;

        public SubmitVerifyListenerImpl setValue(com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only while attached, which requires a non-null target from setValue.
            this.value.submitVerify(arg0);
        }
    }

}
