/*
 * Connects a nullable activity to four clickable views among the twelve mapped: layoutUserHeadPic,
 * layoutUserBirthday, tvSave and rlPersonalInfoMyMember. The setter records the activity, ORs in
 * dirty bit 0x1 and requests a rebind. executeBindings reads and zeroes the flags under the object
 * lock, then gives those four views one shared listener that calls the activity's dealOnClickEvent
 * with the clicked view. When the activity is null, it removes the listener instead. The
 * constructor finishes with invalidateAll, so the first pass reaches the listener step.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_user_info.xml: slot 0 is the tagged root, slots 1..12 the views tagged binding_N.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Made on the first pass with a non-null activity and kept, so each rebind only retargets the
     * same listener object.
     */
    private DealOnClickEventListenerImpl dealOnClickEventListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter at the same position; a slot holding a
        // view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // Mapping is done with the binding_N tags, so each is cleared to leave the view's tag
        // free.
        this.layoutUserHeadPic.setTag(null);
        this.ivAvatar.setTag(null);
        this.etNickname.setTag(null);
        this.tvPhone.setTag(null);
        this.layoutRealName.setTag(null);
        this.tvRealName.setTag(null);
        this.layoutUserBirthday.setTag(null);
        this.tvBirthday.setTag(null);
        this.ivBirthdayArrow.setTag(null);
        this.rlPersonalInfoMyMember.setTag(null);
        this.tvLevel.setTag(null);
        this.tvSave.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x2, dropping the initial -1 and any 0x1 bit; 0x2 alone still passes
            // the 0x3 test.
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
        if (com.melrevan.buy.BR.PersonalInfoActivity == variableId) {
            setPersonalInfoActivity((com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalInfoActivity(@Nullable com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity personalInfoActivity) {
        this.mPersonalInfoActivity = personalInfoActivity;
        synchronized (this) {
            // Done under the same lock as the read-and-clear in executeBindings, so the bit is not
            // lost between snapshot and reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melrevan.buy.BR.PersonalInfoActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no observable field exists to
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity personalInfoActivityValue = this.mPersonalInfoActivity;
        DealOnClickEventListenerImpl dealOnClickEventValue = null;
        // Example: setPersonalInfoActivity(a) leaves the flags at 0x1, or 0x3 if the first pass
        // has not run yet. Either value & 0x3 is nonzero and a is non-null, so the listener is
        // retargeted to a.
        if ((dirtyFlags & 0x3L) != 0 && personalInfoActivityValue != null) {
            if (this.dealOnClickEventListener == null) {
                this.dealOnClickEventListener = new DealOnClickEventListenerImpl();
            }
            dealOnClickEventValue = this.dealOnClickEventListener.setValue(personalInfoActivityValue);
        }
        // Taken with a null activity too; then all four views lose their listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutUserHeadPic.setOnClickListener(dealOnClickEventValue);
            this.layoutUserBirthday.setOnClickListener(dealOnClickEventValue);
            this.tvSave.setOnClickListener(dealOnClickEventValue);
            this.rlPersonalInfoMyMember.setOnClickListener(dealOnClickEventValue);
        }
    }

    public static class DealOnClickEventListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity value;

        public DealOnClickEventListenerImpl setValue(com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity value) {
            this.value = value;
            // Null for a null activity, so the result can go straight into setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // One method handles all four views, so dealOnClickEvent has to branch on the view it
            // gets.
            this.value.dealOnClickEvent(arg0);
        }
    }

}
