/*
 * Exposes five typed child views of an inflated header layout with a RelativeLayout root: a
 * GoodNameTextView, a GoodPriceLayoutHorizontal, two TextViews and a VipPrompView. mapBindings
 * builds a six-slot array from the root, and the private constructor hands slots 1 to 5 to the
 * superclass, keeps slot 0, registers the binding on the root and schedules a first rebind.
 * mDirtyFlags, guarded by synchronized (this), is the only state the methods share, and without
 * variables or observed fields a rebind only clears it.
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
 * Binds gpf_p_detail_layout_fresh_goods_detail_header.xml: slot 0 is the tagged root, slots 1..5 the views found by
 * id.
 */
public class PDetailLayoutFreshGoodsDetailHeaderBinding extends FreshGoodsDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5; the TextViews subtitle_tv and sale_count_tv sit in slots 3 and 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_name_view, 1);
        sViewsWithIds.put(R.id.price_view, 2);
        sViewsWithIds.put(R.id.subtitle_tv, 3);
        sViewsWithIds.put(R.id.vip_save_view, 4);
        sViewsWithIds.put(R.id.sale_count_tv, 5);
    }

    /**
     * The root is a RelativeLayout, unlike the LinearLayout roots of similar bindings, so its cast
     * below must name that type.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PDetailLayoutFreshGoodsDetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is one root slot plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PDetailLayoutFreshGoodsDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match both the slot numbers and the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.melrevan.android.fresh.widget.good.GoodNameTextView) bindings[1]
            , (com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melrevan.android.mine.api.widget.vip.VipPrompView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last constructor step; from here until executeBindings runs, hasPendingBindings
        // returns true.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are cleared, because no expressions are bound to these views.
            mDirtyFlags = 0;
        }
    }
}
