/*
 * Holds the five TextViews of R.layout.gpf_p_fresh_red_package_coupon_cell as final fields, so
 * code can set their text directly. The static inflate methods create the views and the binding
 * together through DataBindingUtil, while bind wraps views that already exist. The protected
 * constructor only stores the views it is given.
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
 * Binding of layout gpf_p_fresh_red_package_coupon_cell.xml:
 * the views the code reaches by field.
 */
public abstract class FreshRedPackageCouponCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvCouponValue;

    @NonNull
    public final android.widget.TextView tvCouponName;

    @NonNull
    public final android.widget.TextView tvLimit;

    @NonNull
    public final android.widget.TextView tvStartTime;

    @NonNull
    public final android.widget.TextView tvEndTime;

    /**
     * All five view parameters are TextViews, so position alone links each to its field.
     * Reordering them would compile but mix up value, name, limit and the two times.
     */
    protected FreshRedPackageCouponCellBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvCouponValue,
            android.widget.TextView tvCouponName,
            android.widget.TextView tvLimit,
            android.widget.TextView tvStartTime,
            android.widget.TextView tvEndTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvCouponValue = tvCouponValue;
        this.tvCouponName = tvCouponName;
        this.tvLimit = tvLimit;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
    }

    @NonNull
    public static FreshRedPackageCouponCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params. With true and a non-null root,
        // the view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_fresh_red_package_coupon_cell, root, attachToRoot);
    }

    @NonNull
    public static FreshRedPackageCouponCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the caller to attach the view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_fresh_red_package_coupon_cell, null, false);
    }

    public static FreshRedPackageCouponCellBinding bind(@NonNull View view) {
        // Returns the binding already set on view if present. The view should be the root of this
        // layout, since the result is cast to this type.
        return DataBindingUtil.bind(view);
    }
}
