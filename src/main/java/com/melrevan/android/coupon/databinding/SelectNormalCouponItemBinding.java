/*
 * Gives typed access to the two views of a selectable normal coupon row, a NormalCouponItemCell
 * and an ImageView. The binding is created by inflating that layout or by binding a view already
 * made from it.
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

/** Binding of layout cbl_p_order_coupon_item_select_normal_coupon. */
public abstract class SelectNormalCouponItemBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.coupon.shopping.cells.NormalCouponItemCell couponItem;
    @NonNull
    public final android.widget.ImageView checkBox;

    /**
     * The ImageView is the first parameter and the cell the second, opposite to the order in which
     * the fields are declared, so a subclass must pass them in parameter order.
     */
    protected SelectNormalCouponItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView checkBox, com.melrevan.android.coupon.shopping.cells.NormalCouponItemCell couponItem) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.couponItem = couponItem;
    }

    @NonNull
    public static SelectNormalCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_order_coupon_item_select_normal_coupon, root, attachToRoot);
    }

    @NonNull
    public static SelectNormalCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned detached and its root layout parameters are
        // left unresolved.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_order_coupon_item_select_normal_coupon, null, false);
    }

    public static SelectNormalCouponItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
