/*
 * Connects a nullable activity to five of the ten mapped views, the four RelativeLayout rows and
 * tvSave. They share one listener that calls the activity's dealOnClickEvent with the clicked
 * view; the CheckBoxes and emptyView get no listener. The setter ORs in dirty bit 0x1 and requests
 * a rebind. executeBindings reads and zeroes the flags under the object lock and sets or clears
 * the listener. The constructor's closing invalidateAll gives the first pass the full-rebind bit.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_user_info_reset.xml: slot 0 is the tagged root, slots 1..10 the views tagged binding_N.
 */
public class ActivityUserInfoResetBindingImpl extends ActivityUserInfoResetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Lazily created once an activity is seen and then reused; setValue only swaps its target.
     */
    private DealOnClickEventListenerImpl dealOnClickEventListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActivityUserInfoResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten tagged views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityUserInfoResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order; a slot holding a different view type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout) bindings[10]
        );
        // The binding_N tags are no longer needed once mapping is done, so they are cleared to
        // free each view's tag.
        this.iconRow.setTag(null);
        this.headPicCheckBox.setTag(null);
        this.nickNameRow.setTag(null);
        this.nickNameCheckBox.setTag(null);
        this.birthdayRow.setTag(null);
        this.birthdayCheckBox.setTag(null);
        this.realNameRow.setTag(null);
        this.realNameCheckBox.setTag(null);
        this.tvSave.setTag(null);
        this.emptyView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: the flags become exactly 0x2, which still satisfies the
            // 0x3 test.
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
        if (com.melrevan.buy.BR.PersonalInfoResetActivity == variableId) {
            setPersonalInfoResetActivity((com.melrevan.buy.ui.user.edit.view.PersonalInfoResetActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalInfoResetActivity(@Nullable com.melrevan.buy.ui.user.edit.view.PersonalInfoResetActivity personalInfoResetActivity) {
        this.mPersonalInfoResetActivity = personalInfoResetActivity;
        // Locked so the OR cannot interleave with the snapshot-and-zero in executeBindings and
        // lose the bit.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melrevan.buy.BR.PersonalInfoResetActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is no field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.user.edit.view.PersonalInfoResetActivity personalInfoResetActivityValue = this.mPersonalInfoResetActivity;
        DealOnClickEventListenerImpl dealOnClickEventValue = null;
        // Example: setPersonalInfoResetActivity(null) sets 0x1; 0x1 & 0x3 is nonzero but the
        // activity is null, so onClickValue stays null and the five views below lose their
        // listeners.
        if ((dirtyFlags & 0x3L) != 0 && personalInfoResetActivityValue != null) {
            if (this.dealOnClickEventListener == null) {
                this.dealOnClickEventListener = new DealOnClickEventListenerImpl();
            }
            dealOnClickEventValue = this.dealOnClickEventListener.setValue(personalInfoResetActivityValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconRow.setOnClickListener(dealOnClickEventValue);
            this.nickNameRow.setOnClickListener(dealOnClickEventValue);
            this.birthdayRow.setOnClickListener(dealOnClickEventValue);
            this.realNameRow.setOnClickListener(dealOnClickEventValue);
            this.tvSave.setOnClickListener(dealOnClickEventValue);
        }
    }

    public static class DealOnClickEventListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.user.edit.view.PersonalInfoResetActivity value;

        public DealOnClickEventListenerImpl setValue(com.melrevan.buy.ui.user.edit.view.PersonalInfoResetActivity value) {
            this.value = value;
            // Null for a null activity, so a caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // All five clickable views share this path, so dealOnClickEvent must tell them apart
            // by the view passed in.
            this.value.dealOnClickEvent(arg0);
        }
    }

}
