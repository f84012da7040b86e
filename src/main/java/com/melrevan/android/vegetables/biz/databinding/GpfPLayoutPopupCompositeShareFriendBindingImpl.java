/*
 * Binds the composite share popup layout to one FreshCompositeSharePopup variable. Mapping finds
 * six views by id. The share container, title, goods picture, mini app code image and share button
 * go to the superclass, and the close image stays here with the root. The setter and invalidateAll
 * raise dirty bits and request a rebind. executeBindings clears those bits under a lock and points
 * the share button at share and the close image at closed.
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
 * Binds gpf_p_layout_popup_composite_share_friend.xml: slot 0 is the tagged root, slots 1..6 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPLayoutPopupCompositeShareFriendBindingImpl extends FreshCompositeSharePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_share_container, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_good_pic, 3);
        sViewsWithIds.put(R.id.iv_mini_app_code, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        // Each value is a slot in the mapBindings array. Slot 0 is the root, so the size 7 passed
        // below covers slots 0 to 6.
        sViewsWithIds.put(R.id.iv_close, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClose;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPLayoutPopupCompositeShareFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GpfPLayoutPopupCompositeShareFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means onFieldChange never has work and returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on root.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is within the 0x3 mask, so both listeners are set on the first pass even
            // with no popup set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and leave state alone.
        if (BindingVariables.FreshCompositeSharePopup == variableId) {
            setFreshCompositeSharePopup((com.melrevan.android.fresh.composite.utils.FreshCompositeSharePopup) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFreshCompositeSharePopup(@Nullable com.melrevan.android.fresh.composite.utils.FreshCompositeSharePopup freshCompositeSharePopup) {
        this.freshCompositeSharePopup = freshCompositeSharePopup;
        synchronized (this) {
            // Marks bit 0x1. If a pass is already pending, 0x2 becomes 0x3 and one pass covers
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshCompositeSharePopup);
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
            // Taking and zeroing the flags together under the lock keeps any bits a setter raises
            // during the pass.
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.composite.utils.FreshCompositeSharePopup freshCompositeSharePopup = this.freshCompositeSharePopup;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.btnShare.setOnClickListener(freshCompositeSharePopup == null ? null : freshCompositeSharePopup::share);
            this.ivClose.setOnClickListener(freshCompositeSharePopup == null ? null : freshCompositeSharePopup::closed);
        }
    }
}
