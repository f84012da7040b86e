/*
 * Concrete binding for the identity info page. mapBindings finds the root and six tagged views.
 * These are cast and passed to the base class in slot order, then their tags are cleared and a
 * first rebind is scheduled. Nothing is bound to variables or observed fields, so each pass only
 * resets the dirty flags.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_user_identity_page_info.xml: slot 0 is the tagged root, slots 1..6 the views tagged binding_N.
 */
public class ActUserIdentityPageInfoBindingImpl extends ActUserIdentityPageInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /** One bit per variable, bit 0x1 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActUserIdentityPageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root LinearLayout in slot 0 and the six tagged views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActUserIdentityPageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.melrevan.buy.ui.account.login.widget.SmartEditText) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.melrevan.buy.ui.account.login.widget.SmartEditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.melrevan.android.ui.text.RoundedTextView) bindings[6]
        );
        // The binding_N tags are cleared once the views are mapped, leaving each view's tag free
        // for other code.
        this.btnBack.setTag(null);
        this.etUserName.setTag(null);
        this.tvNameError.setTag(null);
        this.etIdCard.setTag(null);
        this.tvNumberError.setTag(null);
        this.btnSubmit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag here, and any nonzero value means a pass is pending.
            mDirtyFlags = 0x1L;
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
        // Always false, since the layout declares no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so invalidateAll calls from other threads
        // are not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
