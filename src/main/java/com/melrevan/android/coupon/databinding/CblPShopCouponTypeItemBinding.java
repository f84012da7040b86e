/*
 * Declares the typed handle for the coupon type item layout, exposing one RTextView. The inflate
 * overloads and bind go through DataBindingUtil with this layout id, which picks the concrete
 * binding for it.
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

/** Binding of layout cbl_p_shop_coupon_type_item. */
public abstract class CblPShopCouponTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvCouponType;

    protected CblPShopCouponTypeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.text.RTextView tvCouponType) {
        super(bindingComponent, root, localFieldCount);
        this.tvCouponType = tvCouponType;
    }

    @NonNull
    public static CblPShopCouponTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_shop_coupon_type_item, root, attachToRoot);
    }

    @NonNull
    public static CblPShopCouponTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view whose root layout params
        // from the layout are ignored.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_shop_coupon_type_item, null, false);
    }

    public static CblPShopCouponTypeItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout: returns the binding on its root, or
        // creates one if none exists.
        return DataBindingUtil.bind(view);
    }
}
