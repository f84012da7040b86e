/*
 * Binds one layout that has a single text view, tvHeartPrice, and offers inflate and bind entry
 * points that return this type.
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
 * Binding of layout gpf_p_shop_cart_heart_price.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPShopCartHeartPriceBinding extends ViewDataBinding {

    /**
     * Final, so it always names the view passed to the constructor.
     */
    @NonNull
    public final android.widget.TextView tvHeartPrice;

    protected GpfPShopCartHeartPriceBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvHeartPrice) {
        super(bindingComponent, root, localFieldCount);
        this.tvHeartPrice = tvHeartPrice;
    }

    @NonNull
    public static GpfPShopCartHeartPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, root's layout parameters are applied
        // but the view is not added.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_cart_heart_price, root, attachToRoot);
    }

    @NonNull
    public static GpfPShopCartHeartPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_cart_heart_price, null, false);
    }

    public static GpfPShopCartHeartPriceBinding bind(@NonNull View view) {
        // Works on a root that was inflated without a binding; if the view already has a binding,
        // DataBindingUtil returns that one.
        return DataBindingUtil.bind(view);
    }
}
