/*
 * Exposes the cart icon and cart count views of the left cart number layout as final fields, which
 * LayoutLeftCartNumberBinding fills from its mapped slots 1 and 2. It also offers static inflate
 * and bind entry points.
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
 * Binding of layout gpf_layout_left_cart_number.xml:
 * the views the code reaches by field.
 */
public abstract class NumberLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivShopCart;

    @NonNull
    public final android.widget.TextView tvShopCartCount;

    protected NumberLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivShopCart,
            android.widget.TextView tvShopCartCount) {
        super(bindingComponent, root, localFieldCount);
        this.ivShopCart = ivShopCart;
        this.tvShopCartCount = tvShopCartCount;
    }

    @NonNull
    public static NumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; the return is still the binding for
        // the inflated layout.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_left_cart_number, root, attachToRoot);
    }

    @NonNull
    public static NumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_left_cart_number, null, false);
    }

    public static NumberLayoutBinding bind(@NonNull View view) {
        // Works on a view already inflated from this layout; the return type comes from inference,
        // so the cast happens at the call.
        return DataBindingUtil.bind(view);
    }
}
