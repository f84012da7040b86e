/*
 * Turns a nullable activity into click handling on three of the seven mapped views:
 * inputContentClear, tvCountDown and btnConfirm. The other four only have their tags cleared. The
 * setter ORs in dirty bit 0x1 and requests a rebind. executeBindings snapshots and zeroes the
 * flags under the object lock, then hands those three views one shared listener aimed at the
 * activity, or null when the activity is null. invalidateAll in the constructor makes the first
 * pass run its listener step.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_person_info_validate.xml: slot 0 is the tagged root, slots 1..7 the views tagged binding_N.
 */
public class ActivityPersonInfoValidateBindingImpl extends ActivityPersonInfoValidateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private OnClickListenerImpl onClickListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActivityPersonInfoValidateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root layout at 0 and the seven tagged views at 1 to 7, in the order the
        // superclass constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPersonInfoValidateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.melrevan.buy.ui.account.cancellation.CountDownTextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Mapping has already read the binding_N tags, so they are cleared and each view's tag is
        // free again.
        this.tvSendTips.setTag(null);
        this.etInputCode.setTag(null);
        this.inputContentClear.setTag(null);
        this.inputLine.setTag(null);
        this.tvErrorTips.setTag(null);
        this.tvCountDown.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, including the initial -1, with the full-rebind bit; the 0x3
            // test in executeBindings still covers it.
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
        if (com.melrevan.buy.BR.PersonInfoValidateActivity == variableId) {
            setPersonInfoValidateActivity((com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonInfoValidateActivity(@Nullable com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity personInfoValidateActivity) {
        this.mPersonInfoValidateActivity = personInfoValidateActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melrevan.buy.BR.PersonInfoValidateActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable was registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked block, so a setter that runs after the snapshot
        // keeps its bit for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity personInfoValidateActivityValue = this.mPersonInfoValidateActivity;
        OnClickListenerImpl onClickValue = null;
        // Example: with the flags at 0x2 from construction and no activity set, 0x2 & 0x3 is
        // nonzero but the activity is null, so no listener object is created and onClickValue
        // stays null.
        if ((dirtyFlags & 0x3L) != 0 && personInfoValidateActivityValue != null) {
            if (this.onClickListener == null) {
                this.onClickListener = new OnClickListenerImpl();
            }
            onClickValue = this.onClickListener.setValue(personInfoValidateActivityValue);
        }
        // With onClickValue null this clears any listener these three views had; tvSendTips,
        // etInputCode, inputLine and tvErrorTips are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.inputContentClear.setOnClickListener(onClickValue);
            this.tvCountDown.setOnClickListener(onClickValue);
            this.btnConfirm.setOnClickListener(onClickValue);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity value;

        public OnClickListenerImpl setValue(com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // One listener serves three views, so the activity's onClick gets the clicked view and
            // has to branch on it.
            this.value.onClick(arg0);
        }
    }

}
