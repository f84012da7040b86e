/*
 * Gives typed field access to the thirteen views of a shopping-cart cell layout for goods; there
 * are no bound variables or expressions. Construction runs mapBindings over a fourteen-slot array
 * keyed by the static id table, then casts each filled slot to its field's type. The lifecycle
 * after that is a single dirty bit: set to 1 by invalidateAll, which also requests a rebind; set
 * to 0 by executeBindings; and read by hasPendingBindings.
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
 * Binding of layout fb_shop_cart_invalid_good_cell.xml: the views the code reaches by field.
 */
public class FbShopCartInvalidGoodCellBinding extends ViewDataBinding {

    /**
     * Ids map to slots 1 to 13. The private constructor reads the same numbers, so the two must be
     * changed together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.front_layout, 1);
        sViewsWithIds.put(R.id.iv_good_pic, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.label_view, 4);
        sViewsWithIds.put(R.id.ll_choice_spec, 5);
        sViewsWithIds.put(R.id.price_view, 6);
        sViewsWithIds.put(R.id.sale_out_view, 7);
        sViewsWithIds.put(R.id.swipe_layout, 8);
        sViewsWithIds.put(R.id.tv_choice_spec, 9);
        // Example: tv_delete goes to slot 10, and bindings[10] is cast to TextView and stored in
        // tvDelete.
        sViewsWithIds.put(R.id.tv_delete, 10);
        sViewsWithIds.put(R.id.tv_good_name, 11);
        sViewsWithIds.put(R.id.tv_goods_spec, 12);
        sViewsWithIds.put(R.id.tv_service_name, 13);
    }

    @NonNull
    public final android.widget.LinearLayout frontLayout;

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView labelView;

    @NonNull
    public final android.widget.LinearLayout llChoiceSpec;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler priceView;

    /**
     * saleOutView is exposed only as View, so the widget-specific methods of its actual class need
     * a cast.
     */
    @NonNull
    public final android.view.View saleOutView;

    @NonNull
    public final com.melrevan.android.appui.swipe.SwipeRevealLayout swipeLayout;

    @NonNull
    public final android.widget.TextView tvChoiceSpec;

    @NonNull
    public final android.widget.TextView tvDelete;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView tvGoodName;

    @NonNull
    public final android.widget.TextView tvGoodsSpec;

    @NonNull
    public final android.widget.TextView tvServiceName;

    /**
     * -1 counts as dirty, so hasPendingBindings is true for a freshly built binding.
     */
    private long mDirtyFlags = -1L;

    public FbShopCartInvalidGoodCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root in slot 0 and the thirteen mapped views in slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FbShopCartInvalidGoodCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields agrees with onFieldChange returning false for every field.
        super(bindingComponent, root, 0);
        this.frontLayout = (android.widget.LinearLayout) bindings[1];
        this.ivGoodPic = (android.widget.ImageView) bindings[2];
        this.ivSelect = (android.widget.ImageView) bindings[3];
        this.labelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[4];
        this.llChoiceSpec = (android.widget.LinearLayout) bindings[5];
        this.priceView = (com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler) bindings[6];
        this.saleOutView = (android.view.View) bindings[7];
        this.swipeLayout = (com.melrevan.android.appui.swipe.SwipeRevealLayout) bindings[8];
        this.tvChoiceSpec = (android.widget.TextView) bindings[9];
        this.tvDelete = (android.widget.TextView) bindings[10];
        this.tvGoodName = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[11];
        this.tvGoodsSpec = (android.widget.TextView) bindings[12];
        this.tvServiceName = (android.widget.TextView) bindings[13];
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root so that later lookups through bind(view) return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor as the flag read and the flag reset.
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

    /**
     * False for every id, so setVariable never changes this binding.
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
     * Marks the binding clean; there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Whether or not the view is attached, the returned binding is tagged on the inflated root.
     */
    @NonNull
    public static FbShopCartInvalidGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_shop_cart_invalid_good_cell, root, attachToRoot);
    }

    @NonNull
    public static FbShopCartInvalidGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_shop_cart_invalid_good_cell, null, false);
    }

    /**
     * Returns the existing binding for the view when one is stored; otherwise creates one.
     */
    public static FbShopCartInvalidGoodCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
