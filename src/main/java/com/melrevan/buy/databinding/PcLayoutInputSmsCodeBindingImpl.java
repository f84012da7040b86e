/*
 * Binds the SMS code input layout and routes two clicks to the bound InputSmsCodeLayout: the
 * countdown view calls doSendMsgCode and the clear icon calls doClearInput. Setting the variable,
 * through the typed setter or setVariable, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets 0x2. executeBindings reads and clears the flags. If either bit is set, it
 * attaches reused listener objects, or null when no variable is bound, which removes earlier
 * handlers.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds pc_layout_input_sms_code.xml: slot 0 is the tagged root, slots 1..5 the views tagged binding_N.
 */
public class PcLayoutInputSmsCodeBindingImpl extends PcLayoutInputSmsCodeBinding {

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
     * Created lazily on the first pass with a non-null variable and then reused; later passes only
     * swap its target.
     */
    private DoSendMsgCodeListenerImpl doSendMsgCodeListener;
    private DoClearInputListenerImpl doClearInputListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PcLayoutInputSmsCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the mapped array for the root plus five tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PcLayoutInputSmsCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.melrevan.android.pay.center.popup.widget.CountDownTextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears each binding_N tag once the views are mapped.
        this.etSmsCode.setTag(null);
        this.ivClearInput.setTag(null);
        this.countDownView.setTag(null);
        this.viewInputLine.setTag(null);
        this.tvErrorTips.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.bind can find it.
        setRootTag(root);
        // Sets the full rebind bit and schedules the first pass, so listeners are applied once a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1, which loses nothing because 0x2
            // alone already passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags, including right after construction.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only BR.InputSmsCodeLayout and returns true for it; any other id returns false and
     * changes nothing. A value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.melrevan.buy.BR.InputSmsCodeLayout == variableId) {
            setInputSmsCodeLayout((com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInputSmsCodeLayout(@Nullable com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout inputSmsCodeLayout) {
        // The value is stored before the bit is set and the rebind is requested, so the scheduled
        // pass reads the new value.
        this.mInputSmsCodeLayout = inputSmsCodeLayout;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding react to the new variable by its BR id.
        notifyPropertyChanged(com.melrevan.buy.BR.InputSmsCodeLayout);
        // Only schedules the pass; the listeners do not change until executeBindings runs.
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
            // Takes and clears the flags in one locked step, so a setter call during this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout inputSmsCodeLayoutValue = this.mInputSmsCodeLayout;
        DoSendMsgCodeListenerImpl doSendMsgCodeValue = null;
        DoClearInputListenerImpl doClearInputValue = null;
        // Example: after setInputSmsCodeLayout(x) the flags hold 0x1, and 0x1 & 0x3 = 1, so with x
        // non-null both reused listeners get x as their target. With x null, this block is skipped
        // and both values stay null.
        if ((dirtyFlags & 0x3L) != 0 && inputSmsCodeLayoutValue != null) {
            if (this.doSendMsgCodeListener == null) {
                this.doSendMsgCodeListener = new DoSendMsgCodeListenerImpl();
            }
            doSendMsgCodeValue = this.doSendMsgCodeListener.setValue(inputSmsCodeLayoutValue);
            if (this.doClearInputListener == null) {
                this.doClearInputListener = new DoClearInputListenerImpl();
            }
            doClearInputValue = this.doClearInputListener.setValue(inputSmsCodeLayoutValue);
        }
        // Runs even when the variable is null, so setOnClickListener(null) removes earlier
        // handlers. With flags 0, the views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.countDownView.setOnClickListener(doSendMsgCodeValue);
            this.ivClearInput.setOnClickListener(doClearInputValue);
        }
    }

    /**
     * Forwards countdown view clicks to doSendMsgCode on the current target; one instance per
     * binding, reused across passes.
     */
    public static class DoSendMsgCodeListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout value;

        /**
         * Returning null for a null target lets executeBindings hand null straight to
         * setOnClickListener. Returning this otherwise allows the call to be used in an
         * assignment.
         */
        public DoSendMsgCodeListenerImpl setValue(com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The target is non-null whenever this listener is attached, because it is attached
            // only after setValue returned this.
            this.value.doSendMsgCode(arg0);
        }
    }

    /**
     * Forwards clear icon clicks to doClearInput on the current target, with the same reuse and
     * null rules as the send listener.
     */
    public static class DoClearInputListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout value;

        public DoClearInputListenerImpl setValue(com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only while attached, which happens only after setValue stored a non-null
            // target.
            this.value.doClearInput(arg0);
        }
    }

}
