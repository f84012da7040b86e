/*
 * Binds the red package popup layout to one FreshRedPackagePopup variable. Mapping gives the top
 * image and the FreshRedPackageRecyclerView to the superclass and keeps the root and the close
 * image. The setter and invalidateAll raise dirty bits and request a rebind. executeBindings
 * clears those bits under a lock and attaches only the close image's click listener, to
 * onClosePopup, so the top image and the list get no bound behavior here.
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
 * Binds gpf_p_fresh_popup_red_package.xml: slot 0 is the tagged root, slots 1..3 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPFreshPopupRedPackageBindingImpl extends FreshRedPackagePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.rv_coupons, 2);
        // Values are array slots for mapBindings. Slot 0 is the root, so the ids start at 1 and
        // the size 4 below covers slot 3.
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClose;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPFreshPopupRedPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GpfPFreshPopupRedPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.melrevan.android.fresh.location.widget.FreshRedPackageRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 test in executeBindings, so the listener is refreshed even with
            // no variable set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and change nothing.
        if (BindingVariables.FreshRedPackagePopup == variableId) {
            setFreshRedPackagePopup((com.melrevan.android.fresh.location.popup.FreshRedPackagePopup) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFreshRedPackagePopup(@Nullable com.melrevan.android.fresh.location.popup.FreshRedPackagePopup freshRedPackagePopup) {
        this.freshRedPackagePopup = freshRedPackagePopup;
        synchronized (this) {
            // For example, flags of 0 become 0x1, which the next pass picks up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshRedPackagePopup);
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
            // Zeroing under the lock keeps the bits a concurrent setter raises for the next pass.
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.location.popup.FreshRedPackagePopup freshRedPackagePopup = this.freshRedPackagePopup;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.ivClose.setOnClickListener(freshRedPackagePopup == null ? null : freshRedPackagePopup::onClosePopup);
        }
    }
}
