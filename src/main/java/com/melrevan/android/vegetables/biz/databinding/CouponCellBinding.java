/*
 * Gives typed access to the single coupon image in a composite coupon layout. The binding comes
 * from inflating the layout through one of the inflate methods, or from binding a view already
 * inflated from it. The subclass hands the image view to the protected constructor, which stores
 * it in a final field.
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
 * Binding of layout gpf_p_item_composite_coupon.xml:
 * the views the code reaches by field.
 */
public abstract class CouponCellBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.basic.widget.img.AutoFitImageView couponImage;

    protected CouponCellBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.basic.widget.img.AutoFitImageView couponImage) {
        super(bindingComponent, root, localFieldCount);
        this.couponImage = couponImage;
    }

    @NonNull
    public static CouponCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_composite_coupon, root, attachToRoot);
    }

    @NonNull
    public static CouponCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout parameters from a container, so the caller
        // sets them when adding it.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_composite_coupon, null, false);
    }

    public static CouponCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
