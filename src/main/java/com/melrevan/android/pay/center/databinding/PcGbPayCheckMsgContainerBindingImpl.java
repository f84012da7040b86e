/*
 * Wires the two click handlers of a payment SMS-check container layout to a
 * PayCheckMsgContainerPopup, which is the binding's only variable. Construction maps the layout's
 * views into a six-slot array, clears their tags and marks the binding dirty. Setting the popup
 * raises a dirty bit and requests a rebind. executeBindings then consumes the bits and attaches or
 * detaches the back and submit listeners. mDirtyFlags is the state shared by the setter,
 * invalidateAll and executeBindings, and each of them touches it under the instance lock.
 */
package com.melrevan.android.pay.center.databinding;

import android.view.View;

import com.melrevan.android.pay.center.BR;

public class PcGbPayCheckMsgContainerBindingImpl extends PcGbPayCheckMsgContainerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots: tv_code_tips to 3,
     * isc_sms_code to 4 and view_keyboard to 5. Slots 0 to 2 hold the root, back and submit views
     * read in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrevan.android.pay.center.R.id.tv_code_tips, 3);
        sViewsWithIds.put(com.melrevan.android.pay.center.R.id.isc_sms_code, 4);
        sViewsWithIds.put(com.melrevan.android.pay.center.R.id.view_keyboard, 5);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    private final com.melrevan.android.ui.text.RTextView backButton;
    // listeners
    private OnClickListenerImpl mBackUpListener;
    private OnClickListenerImpl1 mSubmitListener;

    public PcGbPayCheckMsgContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of six covers slot indices 0 through 5, which the private constructor then
        // casts to the view types the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PcGbPayCheckMsgContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            , (com.melrevan.android.keyboard.XNumberKeyboardView) bindings[5]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Tags on the mapped views are cleared once mapping is done, and setRootTag then
        // associates the root view with this binding.
        this.containerLayout.setTag(null);
        this.backButton = (com.melrevan.android.ui.text.RTextView) bindings[1];
        this.backButton.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if no popup is ever set, and that pass leaves
        // both buttons without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 1 is set; 0x2 still falls inside the 0x3
                // mask that executeBindings tests.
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
        // Returns false for any id other than GbPayCheckMsgContainer, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.GbPayCheckMsgContainer == variableId) {
            setGbPayCheckMsgContainer((com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGbPayCheckMsgContainer(com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup GbPayCheckMsgContainer) {
        this.mGbPayCheckMsgContainer = GbPayCheckMsgContainer;
        synchronized(this) {
            // The popup is stored before the flag is raised, so the rebind that the flag triggers
            // reads the new popup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.GbPayCheckMsgContainer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs during this pass sets
            // its bit again afterwards and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup gbPayCheckMsgContainer = mGbPayCheckMsgContainer;
        // Example: after setGbPayCheckMsgContainer the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // listeners are rebound; after invalidateAll the flags are 0x2, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl temp0 = null;
            if (gbPayCheckMsgContainer != null) {
                // Each listener object is created once and reused across rebinds, and only its
                // target popup changes.
                if (mBackUpListener == null) {
                    mBackUpListener = new OnClickListenerImpl();
                }
                temp0 = mBackUpListener.setValue(gbPayCheckMsgContainer);
            }
            OnClickListenerImpl1 temp1 = null;
            if (gbPayCheckMsgContainer != null) {
                if (mSubmitListener == null) {
                    mSubmitListener = new OnClickListenerImpl1();
                }
                temp1 = mSubmitListener.setValue(gbPayCheckMsgContainer);
            }
            // With a null popup both temps stay null, so any listener set earlier is removed.
            this.backButton.setOnClickListener(temp0);
            this.submitButton.setOnClickListener(temp1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup value;
        public OnClickListenerImpl setValue(com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener,
            // which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns this
            // only for a non-null popup.
            value.backUpPage(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Routes submit-button clicks to submitVerify, with the same null rule as the back
            // listener.
            value.submitVerify(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GbPayCheckMsgContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
