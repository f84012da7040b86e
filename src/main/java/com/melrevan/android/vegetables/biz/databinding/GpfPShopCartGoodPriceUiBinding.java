/*
 * Wraps one layout with three price views, two RTextView fields and a ShopCartHeartPriceLayout, so
 * code can set them without searching the view tree. A binding is obtained once from inflate or
 * bind. Its fields then stay fixed, since each is final and filled only by the constructor.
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
 * Binding of layout gpf_p_shop_cart_good_price_ui.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPShopCartGoodPriceUiBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvMemberPrice;

    @NonNull
    public final com.melrevan.android.fresh.shopcart.widget.ShopCartHeartPriceLayout heartPriceLayout;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvLinePrice;

    protected GpfPShopCartGoodPriceUiBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.ui.text.RTextView tvMemberPrice,
            com.melrevan.android.fresh.shopcart.widget.ShopCartHeartPriceLayout heartPriceLayout,
            com.melrevan.android.ui.text.RTextView tvLinePrice) {
        // The superclass gets the root and the local field count first, as Java requires before
        // any field assignment.
        super(bindingComponent, root, localFieldCount);
        this.tvMemberPrice = tvMemberPrice;
        this.heartPriceLayout = heartPriceLayout;
        this.tvLinePrice = tvLinePrice;
    }

    @NonNull
    public static GpfPShopCartGoodPriceUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate builds the views and returns the binding in one step;
        // attachToRoot decides whether root becomes the parent.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_cart_good_price_ui, root, attachToRoot);
    }

    @NonNull
    public static GpfPShopCartGoodPriceUiBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_cart_good_price_ui, null, false);
    }

    public static GpfPShopCartGoodPriceUiBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
