/*
 * Binds the normal ad popup layout to one FreshNormalAdPopup, stored as the clickEvent variable.
 * The image in slot 1 goes to the superclass, and the close image in slot 2 stays here. The setter
 * and invalidateAll raise dirty bits and request a rebind. executeBindings clears those bits under
 * a lock and routes taps on the slot-1 image to ordinaryClick and taps on the close image to
 * ordinaryDismiss.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_fresh_popup_normal_ad.xml: slot 0 is the tagged root, slots 1..2 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPFreshPopupNormalAdBindingImpl extends FreshNormalAdPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ad, 1);
        // Slot indices for mapBindings. Slot 0 is the root, so the array size 3 passed below
        // covers the ids at 1 and 2.
        sViewsWithIds.put(R.id.iv_close, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClose;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPFreshPopupNormalAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GpfPFreshPopupNormalAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on root
        // for DataBindingUtil lookups.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside executeBindings' 0x3 mask, so the listeners get set even before
            // clickEvent is.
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
        // Any other id returns false and leaves clickEvent unchanged.
        if (BindingVariables.clickEvent == variableId) {
            setClickEvent((com.melrevan.android.fresh.location.popup.FreshNormalAdPopup) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickEvent(@Nullable com.melrevan.android.fresh.location.popup.FreshNormalAdPopup clickEvent) {
        this.clickEvent = clickEvent;
        synchronized (this) {
            // Bit 0x1 marks the new value, and 0x1 & 0x3 is nonzero on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickEvent);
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
            // The snapshot and the reset happen together under the lock. A setter that races the
            // pass therefore raises fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.location.popup.FreshNormalAdPopup clickEvent = this.clickEvent;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.ivAd.setOnClickListener(clickEvent == null ? null : clickEvent::ordinaryClick);
            this.ivClose.setOnClickListener(clickEvent == null ? null : clickEvent::ordinaryDismiss);
        }
    }
}
