/*
 * Inflates or binds layout fb_layout_goods_detail_special_price and exposes its countdown row, its
 * hour, minute and second texts and its special-price layout as final fields. DataBindingUtil
 * builds instances through the public constructor. In it, mapBindings finds the five ids under the
 * root and the private constructor casts them into the fields. Callers set the countdown texts
 * themselves. The dirty-bit cycle only tracks a pending rebind that changes no view.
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
 * Binding of layout fb_layout_goods_detail_special_price.xml: the views the code reaches by field.
 */
public class FbLayoutGoodsDetailSpecialPriceBinding extends ViewDataBinding {

    /**
     * Slots 1 to 5 follow the alphabetical order of the id names, so hour_tv, min_tv and sec_tv
     * are not adjacent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_down_layout, 1);
        sViewsWithIds.put(R.id.hour_tv, 2);
        sViewsWithIds.put(R.id.min_tv, 3);
        sViewsWithIds.put(R.id.price_layout, 4);
        sViewsWithIds.put(R.id.sec_tv, 5);
    }

    @NonNull
    public final android.widget.LinearLayout countDownLayout;

    @NonNull
    public final android.widget.TextView hourTv;

    @NonNull
    public final android.widget.TextView minTv;

    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.GoodDetailSpecialPriceLayout priceLayout;

    @NonNull
    public final android.widget.TextView secTv;

    private long mDirtyFlags = -1L;

    public FbLayoutGoodsDetailSpecialPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 6 covers slots 0 to 5, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FbLayoutGoodsDetailSpecialPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // countDownLayout must be a LinearLayout in the layout, or this cast throws
        // ClassCastException.
        this.countDownLayout = (android.widget.LinearLayout) bindings[1];
        this.hourTv = (android.widget.TextView) bindings[2];
        this.minTv = (android.widget.TextView) bindings[3];
        // priceLayout is cast to GoodDetailSpecialPriceLayout; the view under price_layout must be
        // that type or a subclass of it.
        this.priceLayout = (com.melrevan.android.fruit.biz.gooddetail.widget.GoodDetailSpecialPriceLayout) bindings[4];
        this.secTv = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Always sets exactly 0x1L, whatever the previous value was, so repeated calls leave
            // the same pending state.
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
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields, so no field change can
        // mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a rebind: the five views keep the values callers gave them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodsDetailSpecialPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root; with a null root it is
        // never attached.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_goods_detail_special_price, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodsDetailSpecialPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_goods_detail_special_price, null, false);
    }

    public static FbLayoutGoodsDetailSpecialPriceBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
