/*
 * Exposes the views of the coupon selection screen layout: a tip container with its text, a
 * RecyclerView for the coupons and two TextView buttons. The binding is created by inflating that
 * layout or by binding a view already built from it, and the constructor sets the five references
 * once.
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

/** Binding of layout cbl_p_order_coupon_activity_select_coupon. */
public abstract class SelectCouponBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutTip;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCoupon;
    @NonNull
    public final android.widget.TextView btnNotUse;
    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Parameters are alphabetical (btnConfirm, btnNotUse, layoutTip, rvCoupon, tvTip) and differ
     * from the field order; since three of them are TextViews, a wrong order would still compile.
     */
    protected SelectCouponBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView btnConfirm, android.widget.TextView btnNotUse, android.widget.LinearLayout layoutTip, androidx.recyclerview.widget.RecyclerView rvCoupon, android.widget.TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnNotUse = btnNotUse;
        this.layoutTip = layoutTip;
        this.rvCoupon = rvCoupon;
        this.tvTip = tvTip;
    }

    @NonNull
    public static SelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_order_coupon_activity_select_coupon, root, attachToRoot);
    }

    @NonNull
    public static SelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view that the caller must place into a parent or window.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_order_coupon_activity_select_coupon, null, false);
    }

    public static SelectCouponBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
