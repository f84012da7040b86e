/*
 * Gathers the views of an inflated share poster layout: a LinearLayout root, a second LinearLayout
 * (layout_poster), three ImageViews, a GoodNameTextView, two TextViews, a
 * GoodPriceLayoutHorizontal and a SpecialPriceLayout. mapBindings fills ten slots, and the private
 * constructor casts slots 1 to 9 into the superclass and keeps slot 0 as the root before
 * registering the binding on it and requesting a rebind. The only mutable state is mDirtyFlags,
 * which is locked on this object. The layout has no variables or observed fields, so
 * executeBindings only clears the pending flag.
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
 * Binds gpf_p_detail_fresh_goods_share_friend_circle.xml: slot 0 is the tagged root, slots 1..9 the views found by
 * id.
 */
public class PDetailFreshGoodsShareFriendCircleBinding extends FreshGoodShareFriendCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a slot; the three ImageViews sit in slots 2, 7 and 8 and are told apart
     * only by these entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_poster, 1);
        sViewsWithIds.put(R.id.iv_good_pic, 2);
        sViewsWithIds.put(R.id.good_name_layout, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.price_layout, 5);
        sViewsWithIds.put(R.id.special_price_layout, 6);
        sViewsWithIds.put(R.id.iv_qr_code, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.btn_share_circle, 9);
    }

    /**
     * This is the root LinearLayout in slot 0, a different view from the layout_poster
     * LinearLayout in slot 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PDetailFreshGoodsShareFriendCircleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is slot 0 for the root plus nine id slots, 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PDetailFreshGoodsShareFriendCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above; a layout whose view type differs at one of
        // these ids fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.melrevan.android.fresh.widget.good.GoodNameTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal) bindings[5]
            , (com.melrevan.android.fresh.widget.specialprice.SpecialPriceLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until executeBindings first clears the flags.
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
            mDirtyFlags = 0;
        }
    }
}
