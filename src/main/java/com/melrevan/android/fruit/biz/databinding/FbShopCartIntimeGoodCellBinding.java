/*
 * Holds typed references to the fifteen views of a shopping-cart goods cell, which other code
 * reads and writes directly; the layout binds no variables. mapBindings uses the static id table
 * to fill a sixteen-slot array, slot 0 being the root, and the private constructor casts each slot
 * into its field once, at construction. Afterwards only the dirty flag changes: invalidateAll sets
 * it and requests a rebind, executeBindings resets it, and hasPendingBindings reads it, each under
 * the lock on this object.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_shop_cart_intime_good_cell.xml: the views the code reaches by field.
 */
public class FbShopCartIntimeGoodCellBinding extends ViewDataBinding {

    /**
     * Each id's value is its index in the bindings array. Ids from 1 to 15 are used, leaving 0 for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_state_view, 1);
        sViewsWithIds.put(R.id.iv_good_pic, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.label_view, 4);
        sViewsWithIds.put(R.id.layout_front, 5);
        sViewsWithIds.put(R.id.layout_more_spec, 6);
        sViewsWithIds.put(R.id.layout_special_price, 7);
        sViewsWithIds.put(R.id.price_view, 8);
        sViewsWithIds.put(R.id.swipe_layout, 9);
        sViewsWithIds.put(R.id.tv_good_name, 10);
        sViewsWithIds.put(R.id.tv_goods_spec, 11);
        sViewsWithIds.put(R.id.tv_service_name, 12);
        sViewsWithIds.put(R.id.tv_spec_desc, 13);
        // Example: tv_special_price maps to 14, so bindings[14] becomes tvSpecialPrice.
        sViewsWithIds.put(R.id.tv_special_price, 14);
        sViewsWithIds.put(R.id.view_delete, 15);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout goodStateView;

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView labelView;

    /**
     * layoutFront is typed as ViewGroup, and layoutMoreSpec and layoutSpecialPrice as plain View,
     * so code needing a more specific type must cast.
     */
    @NonNull
    public final android.view.ViewGroup layoutFront;

    @NonNull
    public final android.view.View layoutMoreSpec;

    @NonNull
    public final android.view.View layoutSpecialPrice;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler priceView;

    @NonNull
    public final com.melrevan.android.appui.swipe.SwipeRevealLayout swipeLayout;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView tvGoodName;

    @NonNull
    public final android.widget.TextView tvGoodsSpec;

    @NonNull
    public final android.widget.TextView tvServiceName;

    @NonNull
    public final android.widget.TextView tvSpecDesc;

    @NonNull
    public final android.widget.TextView tvSpecialPrice;

    @NonNull
    public final android.view.View viewDelete;

    /**
     * Begins non-zero, so pending bindings are reported before invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    public FbShopCartIntimeGoodCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 16 covers slots 0 to 15. The highest id slot, 15, is view_delete, so a
        // sixteenth mapped view would need 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FbShopCartIntimeGoodCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence the count of 0.
        super(bindingComponent, root, 0);
        // A cast fails with ClassCastException if the layout's view for that id is not of the
        // declared class.
        this.goodStateView = (com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout) bindings[1];
        this.ivGoodPic = (android.widget.ImageView) bindings[2];
        this.ivSelect = (android.widget.ImageView) bindings[3];
        this.labelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[4];
        this.layoutFront = (android.view.ViewGroup) bindings[5];
        this.layoutMoreSpec = (android.view.View) bindings[6];
        this.layoutSpecialPrice = (android.view.View) bindings[7];
        this.priceView = (com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler) bindings[8];
        this.swipeLayout = (com.melrevan.android.appui.swipe.SwipeRevealLayout) bindings[9];
        this.tvGoodName = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[10];
        this.tvGoodsSpec = (android.widget.TextView) bindings[11];
        this.tvServiceName = (android.widget.TextView) bindings[12];
        this.tvSpecDesc = (android.widget.TextView) bindings[13];
        this.tvSpecialPrice = (android.widget.TextView) bindings[14];
        this.viewDelete = (android.view.View) bindings[15];
        ((View) bindings[0]).setTag(null);
        // Attaching the binding to the root view is what lets bind(root) return this instance
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind ensures the scheduled pass sees work pending.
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

    /**
     * Always false: no variable id is known to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The rebind pass has nothing to apply, so it only marks the binding as clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * If root is non-null and attachToRoot is false, the root gives layout params only; the cell
     * is not added.
     */
    @NonNull
    public static FbShopCartIntimeGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_shop_cart_intime_good_cell, root, attachToRoot);
    }

    @NonNull
    public static FbShopCartIntimeGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_shop_cart_intime_good_cell, null, false);
    }

    /**
     * Reuses a binding already tagged on the view; otherwise one is created.
     */
    public static FbShopCartIntimeGoodCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
