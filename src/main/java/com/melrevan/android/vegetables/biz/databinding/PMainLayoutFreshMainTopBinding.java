/*
 * Gathers seven child views by id, each of its own custom layout type, and hands them to the
 * superclass, keeping the RelativeLayout root privately. The binding itself binds no data: it
 * accepts no variables, observes no fields, and its bind step only clears the dirty flag that
 * invalidateAll set.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_main_layout_fresh_maintop.xml: slot 0 is the tagged root, slots 1..7 the views found by
 * id.
 */
public class PMainLayoutFreshMainTopBinding extends FreshMainTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 7. The cast for first_floor_view is FreshNewUserHomeLayout and the
        // one for third_floor_view is SegmentationBannerLayout, so the layout must declare those
        // classes at those ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.address_view, 2);
        sViewsWithIds.put(R.id.menu_view, 3);
        sViewsWithIds.put(R.id.hot_banner_view, 4);
        sViewsWithIds.put(R.id.first_floor_view, 5);
        sViewsWithIds.put(R.id.second_floor_view, 6);
        sViewsWithIds.put(R.id.third_floor_view, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PMainLayoutFreshMainTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 is seven id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PMainLayoutFreshMainTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast runs before the superclass call, so a mismatched view type fails construction
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerLayout) bindings[1]
            , (com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout) bindings[2]
            , (com.melrevan.android.fresh.main.metro.FreshMenuGridLayout) bindings[3]
            , (com.melrevan.android.fresh.main.widget.FreshMainHotFocusLayout) bindings[4]
            , (com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout) bindings[5]
            , (com.melrevan.android.fresh.main.recommend.FreshMainRecommendContainer) bindings[6]
            , (com.melrevan.android.fresh.main.segmentation.SegmentationBannerLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. The flag set above keeps
        // hasPendingBindings true until then.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen together under the lock.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
