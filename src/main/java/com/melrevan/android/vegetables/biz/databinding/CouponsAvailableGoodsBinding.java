/*
 * Holds the MagicIndicator and the ViewPager of the coupon available-goods screen, so code can
 * link the two after inflating the layout or binding an existing view. Both views are passed once
 * to the protected constructor and kept in final fields. The static methods only forward to
 * DataBindingUtil with this layout's resource id.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binding of layout gpf_p_coupons_activity_available_goods_list.xml:
 * the views the code reaches by field.
 */
public abstract class CouponsAvailableGoodsBinding extends ViewDataBinding {

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected CouponsAvailableGoodsBinding(Object bindingComponent, View root, int localFieldCount,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static CouponsAvailableGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_coupons_activity_available_goods_list, root, attachToRoot);
    }

    @NonNull
    public static CouponsAvailableGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_coupons_activity_available_goods_list, null, false);
    }

    public static CouponsAvailableGoodsBinding bind(@NonNull View view) {
        // Returns the binding already attached to the view, or makes one. It throws if the view is
        // not the root of a data-bound layout, and a view of another data-bound layout fails the
        // cast to this type.
        return DataBindingUtil.bind(view);
    }
}
