/*
 * Gives typed access to the two views of a selectable cash coupon row, a CashCouponItemCell and an
 * ImageView. The binding is created by inflating the layout or by binding an existing view of it.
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

/** Binding of layout cbl_p_order_coupon_item_select_cash_coupon. */
public abstract class SelectCashCouponItemBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.coupon.shopping.cells.CashCouponItemCell couponItem;
    @NonNull
    public final android.widget.ImageView checkBox;

    /**
     * The parameters put the image first and the cell second, the reverse of the field
     * declarations, so callers of this constructor must follow the parameter order.
     */
    protected SelectCashCouponItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView checkBox, com.melrevan.android.coupon.shopping.cells.CashCouponItemCell couponItem) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.couponItem = couponItem;
    }

    @NonNull
    public static SelectCashCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_order_coupon_item_select_cash_coupon, root, attachToRoot);
    }

    @NonNull
    public static SelectCashCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null root and false attachToRoot: the view is returned unattached, and its root layout
        // parameters are not resolved against a parent.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_order_coupon_item_select_cash_coupon, null, false);
    }

    public static SelectCashCouponItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
