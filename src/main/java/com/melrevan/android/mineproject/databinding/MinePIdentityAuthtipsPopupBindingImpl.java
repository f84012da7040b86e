/*
 * Binds a popup made of a root LinearLayout and two text views to an IdentityAuthPopup, routing
 * the two views' clicks to its disAgreeAction and agreeAction. Setting the popup marks a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under a lock, then
 * attaches or clears the listeners. The listener objects are kept in fields and pointed at the
 * current popup on each rebind rather than being recreated.
 */
package com.melrevan.android.mineproject.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.mineproject.BR;

public class MinePIdentityAuthtipsPopupBindingImpl extends IdentityAuthtipsPopupBinding  {

    /**
     * Both tables are null because all three views are found through their binding tags: there are
     * no included layouts and no views looked up by plain id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView disAgreeView;
    @NonNull
    private final android.widget.TextView agreeView;
    // listeners, reused between rebinds
    private OnClickListenerImpl mIdentityAuthPopupDisAgreeActionAndroidViewViewOnClickListener;
    /**
     * Created on the first bind that has a non-null popup and kept afterwards, so a later rebind
     * only changes which popup it forwards to.
     */
    private OnClickListenerImpl1 mIdentityAuthPopupAgreeActionAndroidViewViewOnClickListener;

    /**
     * Index 0 is the root, 1 the disagree view and 2 the agree view; the count 3 sizes the array
     * that mapBindings fills.
     */
    public MinePIdentityAuthtipsPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MinePIdentityAuthtipsPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each binding tag is cleared once its view is captured. The binding is then stored on the
        // root, and a first full bind is scheduled.
        this.rootLayout.setTag(null);
        this.disAgreeView = (android.widget.TextView) bindings[1];
        this.disAgreeView.setTag(null);
        this.agreeView = (android.widget.TextView) bindings[2];
        this.agreeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full refresh. executeBindings tests mask 0x3, so
                // listeners are applied even before any popup is set; in that case both are
                // cleared.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work is simply any dirty bit still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type for this id fails in the cast.
        if (BR.IdentityAuthPopup == variableId) {
            setIdentityAuthPopup((com.melrevan.android.mine.identity.IdentityAuthPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdentityAuthPopup(@Nullable com.melrevan.android.mine.identity.IdentityAuthPopup IdentityAuthPopup) {
        this.mIdentityAuthPopup = IdentityAuthPopup;
        synchronized(this) {
            // Flag 0 (0x1) marks the popup as changed; the views are updated only when the
            // scheduled rebind runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.IdentityAuthPopup);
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
            // The flags are copied and zeroed under the same lock the setters use. A popup set
            // during this pass therefore raises a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.mine.identity.IdentityAuthPopup identityAuthPopup = mIdentityAuthPopup;
        OnClickListenerImpl identityAuthPopupDisAgreeActionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 identityAuthPopupAgreeActionAndroidViewViewOnClickListener = null;

        // Example: after setIdentityAuthPopup the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // listeners are refreshed. With a null popup both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (identityAuthPopup != null) {
                    // read IdentityAuthPopup::disAgreeAction
                    identityAuthPopupDisAgreeActionAndroidViewViewOnClickListener = (((mIdentityAuthPopupDisAgreeActionAndroidViewViewOnClickListener == null) ? (mIdentityAuthPopupDisAgreeActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mIdentityAuthPopupDisAgreeActionAndroidViewViewOnClickListener).setValue(identityAuthPopup));
                    // read IdentityAuthPopup::agreeAction
                    identityAuthPopupAgreeActionAndroidViewViewOnClickListener = (((mIdentityAuthPopupAgreeActionAndroidViewViewOnClickListener == null) ? (mIdentityAuthPopupAgreeActionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mIdentityAuthPopupAgreeActionAndroidViewViewOnClickListener).setValue(identityAuthPopup));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here removes any click handler set by an earlier bind.
            this.disAgreeView.setOnClickListener(identityAuthPopupDisAgreeActionAndroidViewViewOnClickListener);
            this.agreeView.setOnClickListener(identityAuthPopupAgreeActionAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.mine.identity.IdentityAuthPopup value;
        /**
         * Returns null for a null popup, so the view gets no listener rather than one that would
         * dereference null on click.
         */
        public OnClickListenerImpl setValue(com.melrevan.android.mine.identity.IdentityAuthPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.disAgreeAction(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but the click goes to agreeAction.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.mine.identity.IdentityAuthPopup value;
        public OnClickListenerImpl1 setValue(com.melrevan.android.mine.identity.IdentityAuthPopup value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.agreeAction(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): identityAuthPopup
        flag 1 (0x2L): null
    flag mapping end*/
}
