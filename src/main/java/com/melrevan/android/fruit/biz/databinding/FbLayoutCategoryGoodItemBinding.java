/*
 * Gives typed access to the eight views with ids in the category good item layout: buy control,
 * countdown, name, picture, label, price, sold-out view and subtitle. mapBindings walks the root
 * with the static table, and the private constructor casts slots 1 to 8 into fields in table
 * order. No expressions are bound, so invalidateAll, hasPendingBindings and executeBindings only
 * manage one dirty bit. Instances come from the inflate and bind helpers.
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
 * Binding of layout fb_layout_category_gooditem.xml: the views the code reaches by field.
 */
public class FbLayoutCategoryGoodItemBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow alphabetical id order: add_cart_view at 1 through sub_title_view at 8; slot
        // 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_cart_view, 1);
        sViewsWithIds.put(R.id.exp_time_view, 2);
        sViewsWithIds.put(R.id.good_name_view, 3);
        sViewsWithIds.put(R.id.iv_good_pic, 4);
        sViewsWithIds.put(R.id.label_view, 5);
        sViewsWithIds.put(R.id.price_view, 6);
        sViewsWithIds.put(R.id.sale_out_view, 7);
        sViewsWithIds.put(R.id.sub_title_view, 8);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout addCartView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.timer.SmallStoreSpecialTime expTimeView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView goodNameView;

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView labelView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.price.GoodPriceVerticalUI priceView;

    @NonNull
    public final android.view.View saleOutView;

    @NonNull
    public final android.widget.TextView subTitleView;

    /**
     * Begins as -1, all bits dirty. invalidateAll sets 0x1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutCategoryGoodItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one slot for the root plus eight for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FbLayoutCategoryGoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Field order tracks slot numbers, so add_cart_view at slot 1 becomes addCartView.
        // Changing an index in the table without changing this cast misplaces the view.
        this.addCartView = (com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout) bindings[1];
        this.expTimeView = (com.melrevan.android.fruit.biz.widget.timer.SmallStoreSpecialTime) bindings[2];
        this.goodNameView = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[3];
        this.ivGoodPic = (android.widget.ImageView) bindings[4];
        this.labelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[5];
        // The price view here is cast to GoodPriceVerticalUI, so the layout must declare that
        // class under price_view.
        this.priceView = (com.melrevan.android.fruit.biz.widget.price.GoodPriceVerticalUI) bindings[6];
        this.saleOutView = (android.view.View) bindings[7];
        this.subTitleView = (android.widget.TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so bind on the same view returns it.
        setRootTag(root);
        // Starts the single pass, which does no view work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable ids exist for this layout, so the result is always false.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutCategoryGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the root to the parent; false only borrows its layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_category_gooditem, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutCategoryGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the root later.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_category_gooditem, null, false);
    }

    public static FbLayoutCategoryGoodItemBinding bind(@NonNull View view) {
        // A binding stored by setRootTag is returned if present; otherwise a new one is built.
        return DataBindingUtil.bind(view);
    }
}
