/*
 * Maps the dialog_fragment_select_birthday tree into the binding fields and keeps the confirm
 * button's click handler in step with the clickEvent variable. setVariable or setClickEvent stores
 * the fragment, raises bit 0x1 and requests a rebind; invalidateAll sets 0x2 instead.
 * executeBindings takes and clears the flags under the instance lock. If either bit was set, it
 * installs a reused OnClickListenerImpl that wraps the fragment, or no listener when the fragment
 * is null. A click on btnConfirmOrder then calls the fragment's onClick.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds dialog_fragment_select_birthday.xml: slot 0 is the tagged root, slots 1..4 the views tagged binding_N.
 */
public class DialogFragmentSelectBirthdayBindingImpl extends DialogFragmentSelectBirthdayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first pass that has a non-null fragment and reused afterwards; only the
     * fragment it wraps changes.
     */
    private OnClickListenerImpl onClickListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public DialogFragmentSelectBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0 and the four tagged views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogFragmentSelectBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast needs the view in that slot to be of the named class, otherwise construction
        // throws a ClassCastException.
        super(bindingComponent, root, 0
                , (com.melrevan.buy.ui.view.timepicker.WheelDayPicker) bindings[1]
                , (com.melrevan.buy.ui.view.timepicker.WheelDayPicker) bindings[2]
                , (com.melrevan.buy.ui.view.timepicker.WheelDayPicker) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Each tag is cleared once its view is held by the matching field.
        this.yearPicker.setTag(null);
        this.monthPicker.setTag(null);
        this.dayPicker.setTag(null);
        this.btnConfirmOrder.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass with only the full-rebind bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which the pass mask 0x3 treats like a variable change.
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
        // Only this id is accepted. If the id matches but the object is of another type, the cast
        // throws a ClassCastException.
        if (com.melrevan.buy.BR.clickEvent == variableId) {
            setClickEvent((com.melrevan.buy.ui.user.edit.view.SelectBirthdayDialogFragment) variable);
        } else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable com.melrevan.buy.ui.user.edit.view.SelectBirthdayDialogFragment clickEvent) {
        this.mClickEvent = clickEvent;
        synchronized (this) {
            // ORing keeps a pending 0x2, so a set right after construction gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that clickEvent changed.
        notifyPropertyChanged(com.melrevan.buy.BR.clickEvent);
        // Schedules a pass, which reads the value already written above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under one lock leaves a bit set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.user.edit.view.SelectBirthdayDialogFragment clickEventValue = this.mClickEvent;
        OnClickListenerImpl onClickValue = null;
        // Example: the flags are 0x3 and the fragment f is non-null, so the listener is created if
        // needed and made to wrap f. If f is null, onClickValue stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickEventValue != null) {
            if (this.onClickListener == null) {
                this.onClickListener = new OnClickListenerImpl();
            }
            onClickValue = this.onClickListener.setValue(clickEventValue);
        }
        // Runs for a null fragment too, so the old listener is removed rather than left on the
        // button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirmOrder.setOnClickListener(onClickValue);
        }
    }

    /**
     * Forwards a click on the view to the onClick method of the wrapped fragment.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.user.edit.view.SelectBirthdayDialogFragment value;

        public OnClickListenerImpl setValue(com.melrevan.buy.ui.user.edit.view.SelectBirthdayDialogFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller installs no listener in that case.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0);
        }
    }

}
