/*
 * Gives the history layout for a VIP coupon typed access to its VipCouponItemCell and its icon
 * ImageView. The binding is created by inflating that layout or by binding a view already made
 * from it.
 */
package com.melrevan.android.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout cbl_p_history_vip_coupon_cell. */
public abstract class VipCouponCellBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.coupon.shopping.cells.VipCouponItemCell couponInfo;
    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * The cell is the first view parameter and the icon the second, matching the field order.
     */
    protected VipCouponCellBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.coupon.shopping.cells.VipCouponItemCell couponInfo, android.widget.ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.couponInfo = couponInfo;
        this.iconView = iconView;
    }

    @NonNull
    public static VipCouponCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_history_vip_coupon_cell, root, attachToRoot);
    }

    @NonNull
    public static VipCouponCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a view with no parent; the caller must attach it before it is shown.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_history_vip_coupon_cell, null, false);
    }

    /**
     * Wraps an existing view instead of inflating a new one.
     */
    public static VipCouponCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
