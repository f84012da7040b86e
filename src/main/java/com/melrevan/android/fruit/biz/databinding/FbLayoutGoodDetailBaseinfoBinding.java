/*
 * Gives typed access to the name, price, special price, delivery time, subtitle and vip card views
 * of the good detail base info layout, without expression binding. The public constructor passes
 * the root to mapBindings, which uses sViewsWithIds to fill a seven-slot array with slot 0 kept
 * for the root. The private constructor casts slots 1 to 6 into the fields. priceView and
 * specialPriceView have the same type but come from different ids and slots. mDirtyFlags, guarded
 * by the instance lock, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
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
 * Binding of layout fb_layout_good_detail_baseinfo.xml: the views the code reaches by field.
 */
public class FbLayoutGoodDetailBaseinfoBinding extends ViewDataBinding {

    /**
     * Gives good_name_view slot 1 through vip_card_view slot 6. Each slot number must equal the
     * index cast into the matching field in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_name_view, 1);
        sViewsWithIds.put(R.id.price_view, 2);
        sViewsWithIds.put(R.id.special_price_view, 3);
        sViewsWithIds.put(R.id.tv_b2c_delivery_time, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.vip_card_view, 6);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView goodNameView;

    /**
     * From slot 2, price_view. It shares its type with specialPriceView, so the type of the cast
     * alone cannot tell the two apart; only the slot does.
     */
    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.GoodsDetailSpecialPriceLayout priceView;

    /**
     * From slot 3, special_price_view, a separate view of the same type as priceView.
     */
    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.GoodsDetailSpecialPriceLayout specialPriceView;

    @NonNull
    public final android.widget.TextView tvB2cDeliveryTime;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    /**
     * Slot 6 must hold this card view type, or construction fails with ClassCastException.
     */
    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.widget.VipCardView vipCardView;

    /**
     * Holds 1 while a rebind is pending and 0 once bindings have run. The initial -1 is replaced
     * with 1 during construction.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutGoodDetailBaseinfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = slot 0 for the root + six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FbLayoutGoodDetailBaseinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, so no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        this.goodNameView = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[1];
        this.priceView = (com.melrevan.android.fruit.biz.gooddetail.widget.GoodsDetailSpecialPriceLayout) bindings[2];
        this.specialPriceView = (com.melrevan.android.fruit.biz.gooddetail.widget.GoodsDetailSpecialPriceLayout) bindings[3];
        this.tvB2cDeliveryTime = (android.widget.TextView) bindings[4];
        this.tvSubtitle = (android.widget.TextView) bindings[5];
        this.vipCardView = (com.melrevan.android.fruit.biz.shopcart.widget.VipCardView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so that bind on that view reuses it.
        setRootTag(root);
        // Marks the binding dirty before it is returned: flags are 1 until executeBindings resets
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to run pending bindings later; here that run only zeroes the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * false for every variable id, since the layout declares none.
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
        // Only resets the flag, because none of the six views has a bound expression.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodDetailBaseinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only if attachToRoot is true, but a non-null root still
        // provides layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_baseinfo, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodDetailBaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_baseinfo, null, false);
    }

    /**
     * Expects the root of this layout and returns the binding already attached to it when there is
     * one.
     */
    public static FbLayoutGoodDetailBaseinfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
