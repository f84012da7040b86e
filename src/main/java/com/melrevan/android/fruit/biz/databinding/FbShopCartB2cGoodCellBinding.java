/*
 * Exposes the thirteen views of a swipeable shopping-cart goods cell as typed fields, for code
 * that fills them directly. There are no layout variables or expressions. mapBindings collects the
 * views into a fourteen-slot array, using the id-to-slot table in the static block. The private
 * constructor then casts each slot to the declared widget type, so a layout view of another class
 * fails with ClassCastException at construction. Dirty-flag handling is a single bit:
 * invalidateAll raises it and schedules a rebind, executeBindings lowers it, and
 * hasPendingBindings reports it.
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
 * Binding of layout fb_shop_cart_b2c_good_cell.xml: the views the code reaches by field.
 */
public class FbShopCartB2cGoodCellBinding extends ViewDataBinding {

    /**
     * Slot numbers here must match the indexes read in the private constructor. Slot 0 is reserved
     * for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_good_view, 1);
        sViewsWithIds.put(R.id.delete_view, 2);
        sViewsWithIds.put(R.id.front_layout, 3);
        sViewsWithIds.put(R.id.iv_good_pic, 4);
        sViewsWithIds.put(R.id.label_view, 5);
        sViewsWithIds.put(R.id.more_spec_layout, 6);
        sViewsWithIds.put(R.id.price_view, 7);
        sViewsWithIds.put(R.id.select_view, 8);
        // Example: the view with id swipe_layout goes to slot 9, and bindings[9] is cast to
        // SwipeRevealLayout and stored in swipeLayout.
        sViewsWithIds.put(R.id.swipe_layout, 9);
        sViewsWithIds.put(R.id.tv_good_name, 10);
        sViewsWithIds.put(R.id.tv_goods_spec, 11);
        sViewsWithIds.put(R.id.tv_spec_desc, 12);
        sViewsWithIds.put(R.id.tv_spec_service, 13);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout cartGoodView;

    @NonNull
    public final android.view.View deleteView;

    @NonNull
    public final android.widget.LinearLayout frontLayout;

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView labelView;

    @NonNull
    public final android.widget.LinearLayout moreSpecLayout;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler priceView;

    @NonNull
    public final android.view.View selectView;

    @NonNull
    public final com.melrevan.android.appui.swipe.SwipeRevealLayout swipeLayout;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView tvGoodName;

    @NonNull
    public final android.widget.TextView tvGoodsSpec;

    @NonNull
    public final android.widget.TextView tvSpecDesc;

    @NonNull
    public final android.widget.TextView tvSpecService;

    /**
     * -1 is non-zero, so hasPendingBindings returns true from the moment the object exists until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FbShopCartB2cGoodCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the largest slot in sViewsWithIds, which is 13. Adding a view at
        // slot 14 would also need this count raised to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FbShopCartB2cGoodCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never accepting a change.
        super(bindingComponent, root, 0);
        this.cartGoodView = (com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout) bindings[1];
        // deleteView and selectView are typed only as View, so callers get just the base View
        // methods without a cast.
        this.deleteView = (android.view.View) bindings[2];
        this.frontLayout = (android.widget.LinearLayout) bindings[3];
        this.ivGoodPic = (android.widget.ImageView) bindings[4];
        this.labelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[5];
        this.moreSpecLayout = (android.widget.LinearLayout) bindings[6];
        this.priceView = (com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler) bindings[7];
        this.selectView = (android.view.View) bindings[8];
        this.swipeLayout = (com.melrevan.android.appui.swipe.SwipeRevealLayout) bindings[9];
        this.tvGoodName = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[10];
        this.tvGoodsSpec = (android.widget.TextView) bindings[11];
        this.tvSpecDesc = (android.widget.TextView) bindings[12];
        this.tvSpecService = (android.widget.TextView) bindings[13];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, which lets bind(root) reuse it rather than map the tree
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized on this object, the same lock used by hasPendingBindings and
        // executeBindings.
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
     * Every variable id is rejected with false, because the layout declares no variables.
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
     * No view is set here; clearing the flag to 0 is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * DataBindingUtil.inflate infers its return type from this method. A layout resource tied to a
     * different binding class would surface as ClassCastException here.
     */
    @NonNull
    public static FbShopCartB2cGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_shop_cart_b2c_good_cell, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    @NonNull
    public static FbShopCartB2cGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_shop_cart_b2c_good_cell, null, false);
    }

    /**
     * Looks up the binding already on the view, or creates one from the layout tag.
     */
    public static FbShopCartB2cGoodCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
