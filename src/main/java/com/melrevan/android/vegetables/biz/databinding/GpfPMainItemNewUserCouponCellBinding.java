/*
 * Gives typed access to the container, text and status-image views of the new-user coupon cell
 * layout. inflate creates a cell with its binding in one call, and bind wraps a cell already
 * inflated from this layout, so both paths yield the same final fields.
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
 * Binding of layout gpf_p_main_item_new_user_coupon_cell.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainItemNewUserCouponCellBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once by the constructor, so holders can keep these
     * references for the binding's whole life.
     */
    @NonNull
    public final android.widget.LinearLayout couponLayout;

    @NonNull
    public final android.widget.TextView moneySymbol;

    @NonNull
    public final android.widget.TextView couponAmount;

    @NonNull
    public final android.widget.TextView discountUnit;

    @NonNull
    public final android.widget.TextView couponName;

    @NonNull
    public final android.widget.TextView limitValue;

    @NonNull
    public final android.widget.ImageView couponStatusImage;

    /**
     * The parameter order matches the field order. Five parameters share the TextView type, so a
     * subclass that passed them in another order would still compile and store them under the
     * wrong names.
     */
    protected GpfPMainItemNewUserCouponCellBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout couponLayout,
            android.widget.TextView moneySymbol,
            android.widget.TextView couponAmount,
            android.widget.TextView discountUnit,
            android.widget.TextView couponName,
            android.widget.TextView limitValue,
            android.widget.ImageView couponStatusImage) {
        super(bindingComponent, root, localFieldCount);
        this.couponLayout = couponLayout;
        this.moneySymbol = moneySymbol;
        this.couponAmount = couponAmount;
        this.discountUnit = discountUnit;
        this.couponName = couponName;
        this.limitValue = limitValue;
        this.couponStatusImage = couponStatusImage;
    }

    @NonNull
    public static GpfPMainItemNewUserCouponCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; either way, the returned binding
        // belongs to the inflated layout.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_item_new_user_coupon_cell, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainItemNewUserCouponCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_item_new_user_coupon_cell, null, false);
    }

    public static GpfPMainItemNewUserCouponCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
