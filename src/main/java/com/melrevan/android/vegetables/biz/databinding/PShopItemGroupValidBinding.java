/*
 * Attaches a shop-group layout to its superclass. The select_all_icon ImageView, four TextViews
 * and a RecyclerView come out of a seven-slot mapBindings array and are cast into the super
 * constructor in index order. invalidateAll, requestRebind and executeBindings form the usual
 * cycle, but with no variables it only sets and clears the dirty flags.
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
 * Binds gpf_p_shop_item_group_valid.xml: slot 0 is the tagged root, slots 1..6 the views found by
 * id.
 */
public class PShopItemGroupValidBinding extends ShopGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_all_icon, 1);
        sViewsWithIds.put(R.id.group_title, 2);
        // group_title and tv_group_title are separate ids at slots 2 and 3, and both are cast to
        // TextView, so swapping their indices would swap which superclass field each view fills
        // without any error.
        sViewsWithIds.put(R.id.tv_group_title, 3);
        sViewsWithIds.put(R.id.freight_tip, 4);
        sViewsWithIds.put(R.id.add_on_item, 5);
        sViewsWithIds.put(R.id.goods_recycler_view, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PShopItemGroupValidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest id index (6, for goods_recycler_view) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PShopItemGroupValidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone is enough, because hasPendingBindings only tests for nonzero.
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
        // No variable exists, so every id is refused.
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
            // Flags are captured and zeroed in one locked step, so an invalidateAll on another
            // thread cannot be wiped out between the read and the reset.
            mDirtyFlags = 0;
        }
    }
}
