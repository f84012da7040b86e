/*
 * Implements the red-package popup binding: it maps the two id views into the base class fields
 * and keeps the RedPackagePopup variable. Setting the variable stores it, sets bit 0x1, notifies
 * property callbacks of that variable and schedules a rebind. executeBindings only takes and
 * clears the flags, so it applies nothing from the variable to any view.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;

/**
 * Binds layout fb_popup_red_package to one variable, RedPackagePopup, a RedPackagePopup.
 */
public class FbPopupRedPackageBindingImpl extends FbPopupRedPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and couponList and topImage take slots 1 and 2, which is why
        // mapBindings is asked for an array of 3.
        sViewsWithIds.put(R.id.coupon_list, 1);
        sViewsWithIds.put(R.id.top_image, 2);
    }
    // listeners
    /**
     * -1 sets every bit, so the first executeBindings applies all bindings. Bit 0x1 marks a
     * variable change; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FbPopupRedPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FbPopupRedPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrevan.android.fruit.biz.location.widget.RedPackageRecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so that DataBindingUtil.bind and getBinding return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of adding to them.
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
        // Any other id returns false, which tells the caller that the variable is not part of this
        // layout.
        if (DataBindingVariables.RedPackagePopup == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setRedPackagePopup((com.melrevan.android.fruit.biz.location.popup.RedPackagePopup) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRedPackagePopup(@Nullable com.melrevan.android.fruit.biz.location.popup.RedPackagePopup redPackagePopup) {
        this.mRedPackagePopup = redPackagePopup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property callbacks hear of the change before the rebind is scheduled.
        notifyPropertyChanged(DataBindingVariables.RedPackagePopup);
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
            // The flags are copied and cleared under the lock, so a setter that runs afterwards
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
