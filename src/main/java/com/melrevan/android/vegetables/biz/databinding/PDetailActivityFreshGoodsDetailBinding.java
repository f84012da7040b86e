/*
 * Binds a detail screen layout whose root is a FrameLayout, exposing ten child views to the
 * superclass: a SuperNestedScrollView, a Banner, three TextViews, header, service and info
 * layouts, an ImageViewContainer and a bottom menu layout. The public constructor asks mapBindings
 * for an eleven-slot array, then the private constructor casts each slot in order, keeps the root,
 * attaches this binding to it and requests a first rebind. mDirtyFlags, shared by the three
 * lifecycle methods under this object's monitor, records whether a rebind is pending. With no
 * variables or observed fields, a rebind only resets that state.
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
 * Binds gpf_p_detail_activity_fresh_goods_detail.xml: slot 0 is the tagged root, slots 1..10 the views found by
 * id.
 */
public class PDetailActivityFreshGoodsDetailBinding extends FreshGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once in the static block and read by mapBindings for every instance; ten ids map to
     * slots 1 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.page_indicator_text, 3);
        sViewsWithIds.put(R.id.goods_info_view, 4);
        sViewsWithIds.put(R.id.deadline_info_view, 5);
        sViewsWithIds.put(R.id.fresh_good_info_view, 6);
        // Slot 7 holds a plain TextView; slots 3 and 9 are TextViews too, so only the slot
        // numbers, not the casts, keep these three views apart.
        sViewsWithIds.put(R.id.detail_pic_header, 7);
        sViewsWithIds.put(R.id.detail_pic_list_view, 8);
        sViewsWithIds.put(R.id.footer_view, 9);
        sViewsWithIds.put(R.id.bottom_menu, 10);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PDetailActivityFreshGoodsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is slot 0 for the FrameLayout root plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PDetailActivityFreshGoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are passed in slot order 1 to 10, and each one's type must match the view
        // in the layout or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.melrevan.android.appui.scroll.SuperNestedScrollView) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melrevan.android.fresh.detail.widget.FreshGoodsDetailHeaderLayout) bindings[4]
            , (com.melrevan.android.fresh.detail.widget.FreshGoodsServiceLayout) bindings[5]
            , (com.melrevan.android.fresh.detail.widget.FreshGoodsInfoLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.melrevan.android.good.api.bigbitmap.ImageViewContainer) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag existed only so that mapBindings could find it, so it is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so the root field is set before any rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passed 0 to the superclass,
        // so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
