/*
 * Abstract base that exposes five views of layout fb_p_shop_layout_shopcart_bottom as final
 * fields: price detail, settle, freight hint, discount and total price. It carries one bindable
 * variable of type ShopCartBottomLayoutBase. A subclass resolves the views, passes them in and
 * implements the setter; the getter returns the protected field that the setter assigns. Callers
 * obtain instances through inflate or bind.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_p_shop_layout_shopcart_bottom.xml: the views the code reaches by field and its variables.
 */
public abstract class FbPShopLayoutShopcartBottomBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvPriceDetail;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView settleView;

    @NonNull
    public final android.widget.TextView tvFreightHint;

    @NonNull
    public final android.widget.TextView tvDiscount;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    @Bindable
    protected com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayoutBase shopCartBottomLayout;

    protected FbPShopLayoutShopcartBottomBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.text.RTextView tvPriceDetail, com.melrevan.android.ui.text.RTextView settleView, android.widget.TextView tvFreightHint, android.widget.TextView tvDiscount, android.widget.TextView tvTotalPrice) {
        // The subclass passes in localFieldCount, the number of observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.tvPriceDetail = tvPriceDetail;
        this.settleView = settleView;
        this.tvFreightHint = tvFreightHint;
        this.tvDiscount = tvDiscount;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Abstract; the subclass stores the value and decides which dirty bits to set before a rebind.
     */
    public abstract void setShopCartBottomLayout(@Nullable com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayoutBase shopCartBottomLayout);

    @Nullable
    public com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayoutBase getShopCartBottomLayout() {
        return shopCartBottomLayout;
    }

    @NonNull
    public static FbPShopLayoutShopcartBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout; with attachToRoot false, root only lends its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_shop_layout_shopcart_bottom, root, attachToRoot);
    }

    @NonNull
    public static FbPShopLayoutShopcartBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_shop_layout_shopcart_bottom, null, false);
    }

    public static FbPShopLayoutShopcartBottomBinding bind(@NonNull View view) {
        // Returns the binding already on view, or maps view as the root of this layout.
        return DataBindingUtil.bind(view);
    }
}
