/*
 * Binds the clear and send-code click handlers of an SMS code input layout to an
 * InputSmsCodeLayout1, which is the binding's single variable. The constructor maps six view
 * slots, clears their tags and calls invalidateAll. The setter sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears mDirtyFlags under the instance lock, then attaches
 * listeners that forward to the layout or detaches them when the layout is null.
 */
package com.melrevan.android.pay.center.databinding;

import android.view.View;

import com.melrevan.android.pay.center.BR;

public class PcLayoutInputSmsCode1BindingImpl extends PcLayoutInputSmsCode1Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions get fixed slots: tv_error_tips is 3, et_msg_code is 4 and
     * view_warn_line is 5. Slot 0 is the root, slot 1 the clear button and slot 2 the countdown
     * text.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrevan.android.pay.center.R.id.tv_error_tips, 3);
        sViewsWithIds.put(com.melrevan.android.pay.center.R.id.et_msg_code, 4);
        sViewsWithIds.put(com.melrevan.android.pay.center.R.id.view_warn_line, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl mClearInputListener;
    private OnClickListenerImpl1 mSendCodeListener;

    public PcLayoutInputSmsCode1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots match the highest index used, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PcLayoutInputSmsCode1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.melrevan.android.pay.center.popup.widget.CountDownTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // The tags of the clear button, root and countdown view are reset to null after mapping,
        // and the root is then tagged with this binding.
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countDownTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which the 0x3 mask in executeBindings still accepts, so
                // the next pass rebinds both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set; the field starts with every bit
            // set, but the constructor's invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.InputSmsCodeLayout is accepted, and any other id returns false without changing
        // state.
        boolean variableSet = true;
        if (BR.InputSmsCodeLayout == variableId) {
            setInputSmsCodeLayout((com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputSmsCodeLayout(com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 InputSmsCodeLayout) {
        this.mInputSmsCodeLayout = InputSmsCodeLayout;
        synchronized(this) {
            // The bit is ORed in so that a pending 0x2 from invalidateAll is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.InputSmsCodeLayout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this always declines to schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a concurrent setter's bit from being lost, because it
            // lands after the clear and requests another pass.
            mDirtyFlags = 0;
        }
        com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 inputSmsCodeLayout = mInputSmsCodeLayout;
        // Example: invalidateAll leaves 0x2 and 0x2 & 0x3 = 2, and a set layout adds 0x1 to make
        // 0x3; either way the listeners are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl temp0 = null;
            if (inputSmsCodeLayout != null) {
                // Listener instances are cached, so repeated rebinds retarget the same objects
                // instead of allocating new ones.
                if (mClearInputListener == null) {
                    mClearInputListener = new OnClickListenerImpl();
                }
                temp0 = mClearInputListener.setValue(inputSmsCodeLayout);
            }
            OnClickListenerImpl1 temp1 = null;
            if (inputSmsCodeLayout != null) {
                if (mSendCodeListener == null) {
                    mSendCodeListener = new OnClickListenerImpl1();
                }
                temp1 = mSendCodeListener.setValue(inputSmsCodeLayout);
            }
            this.clearButton.setOnClickListener(temp0);
            // The countdown text view is the send-code control, and a null layout sets a null
            // listener on it.
            this.countDownTextView.setOnClickListener(temp1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 value;
        public OnClickListenerImpl setValue(com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 value) {
            this.value = value;
            // A null target yields null, so the caller's setOnClickListener detaches the handler
            // instead of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to doClearInput on the bound layout.
            value.doClearInput(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to doSendMsgCode on the bound layout.
            value.doSendMsgCode(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InputSmsCodeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
