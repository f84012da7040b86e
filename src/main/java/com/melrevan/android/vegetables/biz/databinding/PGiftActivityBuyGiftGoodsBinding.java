/*
 * Turns an inflated screen layout with a FrameLayout root into typed references for the
 * superclass: a SmartRefreshLayout, a RecyclerView, a TextView and a ShopCartLeftNumberLayout. The
 * public constructor asks mapBindings for five slots, and the private constructor casts slots 1 to
 * 4, keeps slot 0 as the root, attaches this binding to it and sets a rebind pending. mDirtyFlags
 * is read and written only inside synchronized (this). There are no variables or observed fields,
 * so a rebind pass just clears the flag.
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
 * Binds gpf_p_gift_activity_buy_gift_goods.xml: slot 0 is the tagged root, slots 1..4 the views found by
 * id.
 */
public class PGiftActivityBuyGiftGoodsBinding extends BuyGiftGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id is given a slot, and the private constructor casts that slot to the matching view
     * type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_activity_tip, 3);
        sViewsWithIds.put(R.id.float_cart, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PGiftActivityBuyGiftGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is slot 0 for the FrameLayout root plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PGiftActivityBuyGiftGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout's view at one of these ids has another type, the cast throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the pass never holds this monitor.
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
        // No observable fields are tracked, since the constructor passed 0, so no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // This reset is all a pass does; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
