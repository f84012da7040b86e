/*
 * Exposes five id-bearing views of fb_p_coupon_good_list_activity, among them a ViewPager, a
 * MagicIndicator and a nested-scrolling parent layout. It also holds a
 * FruitCouponGoodsListActivity reference that callers set and read back. Construction maps the
 * view tree into a six-slot array and casts slots 1 to 5 into the final fields. No expression
 * reads the activity reference; executeBindings only clears the dirty flag, so the getter and
 * setter act as plain storage.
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
 * Binding of layout fb_p_coupon_good_list_activity.xml: the views the code reaches by field and its variables.
 */
public class FbPCouponGoodListActivityBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers 1 to 5 here must match the indexes cast in the private constructor;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.float_cart_view, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.nested_scroll_layout, 3);
        sViewsWithIds.put(R.id.store_coupon_view, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    public final android.view.View floatCartView;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final com.melrevan.android.appui.NestedScrollingParent2Layout nestedScrollLayout;

    @NonNull
    public final com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView storeCouponView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Protected and nullable; it stays null until setFruitCouponGoodsListActivity is called.
     */
    @Nullable
    protected com.melrevan.android.fruit.project.coupon.FruitCouponGoodsListActivity mFruitCouponGoodsListActivity;

    private long mDirtyFlags = -1L;

    public FbPCouponGoodListActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FbPCouponGoodListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.floatCartView = (android.view.View) bindings[1];
        this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
        // Each cast must match the view class used in the layout for that id, or a
        // ClassCastException is thrown here during construction.
        this.nestedScrollLayout = (com.melrevan.android.appui.NestedScrollingParent2Layout) bindings[3];
        this.storeCouponView = (com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView) bindings[4];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and setVariable does
     * not route to it.
     */
    public void setFruitCouponGoodsListActivity(@Nullable com.melrevan.android.fruit.project.coupon.FruitCouponGoodsListActivity fruitCouponGoodsListActivity) {
        this.mFruitCouponGoodsListActivity = fruitCouponGoodsListActivity;
    }

    @Nullable
    public com.melrevan.android.fruit.project.coupon.FruitCouponGoodsListActivity getFruitCouponGoodsListActivity() {
        return mFruitCouponGoodsListActivity;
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

    /**
     * Returns false for every variableId, so a value passed this way never reaches
     * mFruitCouponGoodsListActivity; callers go through the typed setter instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    /**
     * No observable fields are registered, because the base constructor got 0, so there are no
     * changes to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPCouponGoodListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_coupon_good_list_activity, root, attachToRoot);
    }

    @NonNull
    public static FbPCouponGoodListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_coupon_good_list_activity, null, false);
    }

    public static FbPCouponGoodListActivityBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
