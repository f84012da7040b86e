/*
 * Binds a dialog layout's cancel and confirm text views to an InfoExchangeDialog, routing each tap
 * to that dialog's cancel or confirm method. The dialog arrives through setOnClick or setVariable,
 * which store it, set bit 0x1 in dirtyFlags and request a rebind; invalidateAll sets 0x2 instead.
 * When the rebind runs, executeBindings swaps the flags out under the object lock. If either bit
 * was set, it points the two reusable listener objects at the dialog and installs them on the
 * buttons.
 */
package com.melrevan.android.componentservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.componentservice.BR;
import com.melrevan.android.componentservice.R;

public class PGlobalDialogInfoExchangeBindingImpl extends InfoExchangeDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_dialog_title, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.tv_content_msg, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl cancelListener;
    private OnClickListenerImpl1 confirmListener;

    private long dirtyFlags = -1;
    public PGlobalDialogInfoExchangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 sizes the bindings array to hold view indexes 0 through 5, which the private
        // constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PGlobalDialogInfoExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root and both buttons are found through tags rather than the id table, and their
        // tags are cleared once found.
        this.rootLayout.setTag(null);
        this.tvCancelBtn.setTag(null);
        this.tvConfirmBtn.setTag(null);
        setRootTag(root);
        // Queues the first pass, so even without any onClick value the buttons get a pass that
        // sets their listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((com.melrevan.android.global.compliance.dialog.InfoExchangeDialog) variable);
        }
        else {
            // Unknown ids fall through with false; an onClick value of another type fails at the
            // cast with ClassCastException.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnClick(com.melrevan.android.global.compliance.dialog.InfoExchangeDialog OnClick) {
        this.dialog = OnClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor got 0 for them), so no field
        // change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl javaLangObjectNullOnClickListener = null;
        com.melrevan.android.global.compliance.dialog.InfoExchangeDialog dialogOnClick = dialog;
        OnClickListenerImpl1 dialogOnConfirmJavaLangObjectNullOnClickListener = null;

        // Example: after setOnClick the flags are 0x1, and 0x1 & 0x3 = 1, so both listeners are
        // rebuilt for the new dialog.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dialogOnClick != null) {
                    // read dialog::cancel
                    javaLangObjectNullOnClickListener = (((cancelListener == null) ? (cancelListener = new OnClickListenerImpl()) : cancelListener).setValue(dialogOnClick));
                }

                // Repeats the null test so the confirm listener is also left null when there is no
                // dialog.
                if (dialogOnClick != null) {
                    // read dialog::confirm
                    dialogOnConfirmJavaLangObjectNullOnClickListener = (((confirmListener == null) ? (confirmListener = new OnClickListenerImpl1()) : confirmListener).setValue(dialogOnClick));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCancelBtn.setOnClickListener(javaLangObjectNullOnClickListener);
            this.tvConfirmBtn.setOnClickListener(dialogOnConfirmJavaLangObjectNullOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.global.compliance.dialog.InfoExchangeDialog value;
        public OnClickListenerImpl setValue(com.melrevan.android.global.compliance.dialog.InfoExchangeDialog value) {
            this.value = value;
            // Returning null for a null target makes the result usable directly as a listener
            // argument that clears the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after giving it a non-null dialog, so
            // value is set here.
            this.value.cancel(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.global.compliance.dialog.InfoExchangeDialog value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.global.compliance.dialog.InfoExchangeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0);
        }
    }
}
