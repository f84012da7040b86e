/*
 * Concrete binding for activity_account_info: it wires the click on tvPhoneNumber to the
 * AccountInfoActivity variable. Setting the variable, directly or through setVariable with its BR
 * id, raises bit 0x1 and schedules a rebind. executeBindings then snapshots and clears the flags,
 * and if 0x1 or the full-rebind bit 0x2 is set, it points a cached listener at the activity and
 * installs it, or installs null when the activity is null. tvRegisterTime is exposed, but this
 * class binds nothing to it.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_account_info.xml: slot 0 is the tagged root, slots 1..2 the views tagged binding_N.
 */
public class ActivityAccountInfoBindingImpl extends ActivityAccountInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created lazily on the first pass that has a non-null activity and reused afterwards; later
     * passes only retarget it through setValue.
     */
    private OnClickListenerImpl onClickListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActivityAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 for the root and 1..2 for the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.tvPhoneNumber.setTag(null);
        this.tvRegisterTime.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 so the first pass sets the listener state even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (com.melrevan.buy.BR.AccountInfoActivity == variableId) {
            setAccountInfoActivity((com.melrevan.buy.ui.setting.info.AccountInfoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccountInfoActivity(@Nullable com.melrevan.buy.ui.setting.info.AccountInfoActivity accountInfoActivity) {
        this.mAccountInfoActivity = accountInfoActivity;
        synchronized (this) {
            // Example: with flags at 0 this leaves 0x1; the next pass sees 0x1 & 0x3 = 1 and
            // rebinds the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melrevan.buy.BR.AccountInfoActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.setting.info.AccountInfoActivity accountInfoActivityValue = this.mAccountInfoActivity;
        OnClickListenerImpl onClickValue = null;
        // 0x3 covers both the variable bit and the full-rebind bit; after invalidateAll alone, 0x2
        // & 0x3 = 2 still triggers the update.
        if ((dirtyFlags & 0x3L) != 0 && accountInfoActivityValue != null) {
            if (this.onClickListener == null) {
                this.onClickListener = new OnClickListenerImpl();
            }
            onClickValue = this.onClickListener.setValue(accountInfoActivityValue);
        }
        // Runs even when the activity is null, so a null variable clears the listener set on an
        // earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPhoneNumber.setOnClickListener(onClickValue);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.setting.info.AccountInfoActivity value;

        public OnClickListenerImpl setValue(com.melrevan.buy.ui.setting.info.AccountInfoActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener without a separate check.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

}
