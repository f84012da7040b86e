/*
 * Exposes the two parts of the bottom cart layout, a FreshShopCartBottomLayout and a
 * FreshShopCartLeftNumberLayout, as final fields. The protected constructor receives both views
 * from the concrete subclass. The static methods create the binding by inflating the layout
 * resource, or recover it from an existing view.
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
 * Binding of layout gpf_layout_bottom_cart_number.xml:
 * the views the code reaches by field.
 */
public abstract class FreshBottomCartNumberLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.composite.widget.FreshShopCartBottomLayout cartInfoView;

    @NonNull
    public final com.melrevan.android.fresh.composite.widget.FreshShopCartLeftNumberLayout shopCartIconView;

    protected FreshBottomCartNumberLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.composite.widget.FreshShopCartBottomLayout cartInfoView,
            com.melrevan.android.fresh.composite.widget.FreshShopCartLeftNumberLayout shopCartIconView) {
        super(bindingComponent, root, localFieldCount);
        this.cartInfoView = cartInfoView;
        this.shopCartIconView = shopCartIconView;
    }

    @NonNull
    public static FreshBottomCartNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the bar to root straight away. With false, root only lends layout
        // parameters and the caller attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_bottom_cart_number, root, attachToRoot);
    }

    @NonNull
    public static FreshBottomCartNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_bottom_cart_number, null, false);
    }

    public static FreshBottomCartNumberLayoutBinding bind(@NonNull View view) {
        // Gives back a binding already stored on the view or builds one. It throws if the view is
        // not a data-bound root.
        return DataBindingUtil.bind(view);
    }
}
