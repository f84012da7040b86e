/*
 * Connects a buy-send group layout to its superclass's five views. Three TextViews, a RecyclerView
 * and a SendGiftItemGroup are located by id in one mapBindings walk, stored in a six-slot array,
 * and cast slot by slot into the super constructor. No variables or observed fields are declared,
 * so rebinding only resets the dirty flags.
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
 * Binds gpf_p_shop_item_group_buysend.xml: slot 0 is the tagged root, slots 1..5 the views found by
 * id.
 */
public class PShopItemGroupBuysendBinding extends BuySendGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_activity_tip, 1);
        sViewsWithIds.put(R.id.tv_activity_action, 2);
        sViewsWithIds.put(R.id.tv_switch_activity, 3);
        sViewsWithIds.put(R.id.rv_goods_list, 4);
        // gift_goods_view at slot 5 is the highest index, so the array passed to mapBindings must
        // hold at least 6 entries.
        sViewsWithIds.put(R.id.gift_goods_view, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PShopItemGroupBuysendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PShopItemGroupBuysendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrevan.android.fresh.shopcart.widget.SendGiftItemGroup) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is set to null here; setRootTag
        // afterwards ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any nonzero value counts as pending, whether it is the -1L start value or bit 0 set
            // by invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class nothing changed, which is the only possible answer
        // with no observed fields.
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
