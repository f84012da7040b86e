/*
 * Connects one nullable activity to four clickable text views through dirty flags. Setting the
 * activity ORs in bit 0x1 and requests a rebind. executeBindings then snapshots and zeroes the
 * flags under the object lock, and gives all four views one shared listener that forwards each
 * click, with its view, to the activity's onClick. If the activity is null, it clears their
 * listeners instead. The constructor ends with invalidateAll, so the first pass has work before
 * any activity is set.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_person_info_manager.xml: slot 0 is the tagged root, slots 1..4 the views tagged binding_N.
 */
public class ActivityPersonInfoManagerBindingImpl extends ActivityPersonInfoManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first pass that sees a non-null activity and reused afterwards, so later
     * rebinds only retarget the same object.
     */
    private OnClickListenerImpl onClickListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActivityPersonInfoManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPersonInfoManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The binding_N tags only serve the mapping step; clearing them leaves each view's tag
        // free for other use.
        this.rlAccountInfo.setTag(null);
        this.rlCurrentAppInfo.setTag(null);
        this.rlCurrentDeviceInfo.setTag(null);
        this.rlPersonInfoDownload.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces the initial -1 and any set bits with the single
            // full-rebind bit, which the 0x3 mask in executeBindings still catches.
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
        if (com.melrevan.buy.BR.PersonInfoManagerActivity == variableId) {
            setPersonInfoManagerActivity((com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonInfoManagerActivity(@Nullable com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity personInfoManagerActivity) {
        this.mPersonInfoManagerActivity = personInfoManagerActivity;
        synchronized (this) {
            // Locked like the read-and-clear in executeBindings, so a change made during a pass is
            // either picked up by that pass or left for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melrevan.buy.BR.PersonInfoManagerActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passes a local field count of
        // 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity personInfoManagerActivityValue = this.mPersonInfoManagerActivity;
        OnClickListenerImpl onClickValue = null;
        // Example: after setPersonInfoManagerActivity(a) the flags are 0x1; 0x1 & 0x3 is nonzero
        // and a is non-null, so the shared listener is pointed at a.
        if ((dirtyFlags & 0x3L) != 0 && personInfoManagerActivityValue != null) {
            if (this.onClickListener == null) {
                this.onClickListener = new OnClickListenerImpl();
            }
            onClickValue = this.onClickListener.setValue(personInfoManagerActivityValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlAccountInfo.setOnClickListener(onClickValue);
            this.rlCurrentAppInfo.setOnClickListener(onClickValue);
            this.rlCurrentDeviceInfo.setOnClickListener(onClickValue);
            this.rlPersonInfoDownload.setOnClickListener(onClickValue);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity value;

        public OnClickListenerImpl setValue(com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity value) {
            this.value = value;
            // Null in, null out, so the caller can pass the result straight to setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

}
