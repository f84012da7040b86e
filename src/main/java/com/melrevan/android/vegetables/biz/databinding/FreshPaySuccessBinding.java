/*
 * Binds the pay success layout, which has six views: a LinearLayout named bannerLayout, a
 * RoundCornerImageView, two TextViews, a RecyclerView of goods and a floating ImageView. It has no
 * data variable. Instances come from the inflate factories or from calling bind on an existing
 * view.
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
 * Binding of layout gpf_p_activity_pay_success.xml:
 * the views the code reaches by field.
 */
public abstract class FreshPaySuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bannerLayout;

    @NonNull
    public final com.melrevan.android.ui.img.RoundCornerImageView ivBanner;

    @NonNull
    public final android.widget.TextView tvViewOrder;

    @NonNull
    public final android.widget.TextView tvContinueShopping;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;

    @NonNull
    public final android.widget.ImageView ivFloatingCart;

    protected FreshPaySuccessBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout bannerLayout,
            com.melrevan.android.ui.img.RoundCornerImageView ivBanner,
            android.widget.TextView tvViewOrder,
            android.widget.TextView tvContinueShopping,
            androidx.recyclerview.widget.RecyclerView rvGoods,
            android.widget.ImageView ivFloatingCart) {
        // tvViewOrder and tvContinueShopping share a type, so swapping them in a subclass's call
        // would still compile and put each one in the other's field.
        super(bindingComponent, root, localFieldCount);
        this.bannerLayout = bannerLayout;
        this.ivBanner = ivBanner;
        this.tvViewOrder = tvViewOrder;
        this.tvContinueShopping = tvContinueShopping;
        this.rvGoods = rvGoods;
        this.ivFloatingCart = ivFloatingCart;
    }

    @NonNull
    public static FreshPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot matters only when root is non-null; with a null root the view is returned
        // unattached.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_activity_pay_success, root, attachToRoot);
    }

    @NonNull
    public static FreshPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_activity_pay_success, null, false);
    }

    public static FreshPaySuccessBinding bind(@NonNull View view) {
        // If the view already has a binding, that binding is returned; otherwise a new one is
        // created from the view's layout.
        return DataBindingUtil.bind(view);
    }
}
