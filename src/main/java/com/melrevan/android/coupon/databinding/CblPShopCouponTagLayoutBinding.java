/*
 * Declares the typed handle for the coupon tag layout. Its single public field is the tag
 * TextView, and the static inflate and bind helpers resolve the concrete binding through
 * DataBindingUtil from the layout id.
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

/** Binding of layout cbl_p_shop_coupon_tag_layout. */
public abstract class CblPShopCouponTagLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * Protected, so only subclasses such as the Impl class build it. localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected CblPShopCouponTagLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvTag) {
        super(bindingComponent, root, localFieldCount);
        this.tvTag = tvTag;
    }

    @NonNull
    public static CblPShopCouponTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_shop_coupon_tag_layout, root, attachToRoot);
    }

    @NonNull
    public static CblPShopCouponTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params written on the layout's root are dropped and the view
        // stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.cbl_p_shop_coupon_tag_layout, null, false);
    }

    public static CblPShopCouponTagLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
