/*
 * Gives typed access to the single TextView of the coupon selection header layout, and creates the
 * binding by inflating that layout or by binding an existing view of it.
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

/** Binding of layout cbl_p_order_coupon_item_select_coupon_header. */
public abstract class SelectCouponHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvHeader;

    /**
     * The TextView is stored once; localFieldCount tells ViewDataBinding how many observable
     * fields to track.
     */
    protected SelectCouponHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvHeader) {
        super(bindingComponent, root, localFieldCount);
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static SelectCouponHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_order_coupon_item_select_coupon_header, root, attachToRoot);
    }

    @NonNull
    public static SelectCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_order_coupon_item_select_coupon_header, null, false);
    }

    /**
     * Expects a view inflated from this header layout.
     */
    public static SelectCouponHeaderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
