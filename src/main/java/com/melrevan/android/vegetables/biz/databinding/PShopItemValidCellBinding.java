/*
 * Binds a cart-cell layout whose root is a SwipeRevealLayout. mapBindings walks the tree once into
 * a twelve-slot array, and the private constructor casts slots 1 to 11 to widget types and hands
 * them to its superclass in index order. The id table and casts are the same as
 * PShopItemValidBuySendCellBinding's. With no variables, the rebind cycle started by invalidateAll
 * ends in an executeBindings that writes nothing.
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
 * Binds gpf_p_shop_item_valid_cell.xml: slot 0 is the tagged root, slots 1..11 the views found by
 * id.
 */
public class PShopItemValidCellBinding extends ValidCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_view, 1);
        // front_layout at slot 2 is cast to LinearLayout, while delete_view at slot 1 is a
        // TextView, so both must keep these types in the layout.
        sViewsWithIds.put(R.id.front_layout, 2);
        sViewsWithIds.put(R.id.select_image_view, 3);
        sViewsWithIds.put(R.id.good_image_layout, 4);
        sViewsWithIds.put(R.id.good_name_view, 5);
        sViewsWithIds.put(R.id.sub_title_view, 6);
        sViewsWithIds.put(R.id.label_container_view, 7);
        sViewsWithIds.put(R.id.good_price_layout, 8);
        sViewsWithIds.put(R.id.cart_count_view, 9);
        sViewsWithIds.put(R.id.over_limit_tips_layout, 10);
        // If the inflated layout has no view with one of these ids, its slot keeps the array's
        // default null, and the cast passes that null through unchanged.
        sViewsWithIds.put(R.id.over_limit_tips_text, 11);
    }

    @NonNull
    private final com.melrevan.android.appui.swipe.SwipeRevealLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PShopItemValidCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest index (11) plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PShopItemValidCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.melrevan.android.fresh.widget.good.GoodsImageView) bindings[4]
            , (com.melrevan.android.fresh.widget.good.GoodNameTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.melrevan.android.fresh.widget.label.LabelContainerView) bindings[7]
            , (com.melrevan.android.fresh.shopcart.widget.ShopCartGoodPriceUI) bindings[8]
            , (com.melrevan.android.fresh.shopcart.widget.NumberLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (com.melrevan.android.appui.swipe.SwipeRevealLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings; until that runs, the
        // flags stay nonzero.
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
        // Always false, matching the 0 observed-field count given to the super constructor.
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
