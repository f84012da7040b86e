/*
 * Exposes the four views of the price-detail layout as final public fields and gives callers three
 * ways to get a binding: inflate under a parent, inflate standalone, or bind an existing view. A
 * subclass such as PopupShopcartPriceDetailBinding fills the fields through the protected
 * constructor.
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
 * Binding of layout gpf_popup_shopcart_price_detail.xml:
 * the views the code reaches by field.
 */
public abstract class PriceDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView tvGoodsPrice;

    @NonNull
    public final android.widget.TextView tvReducePrice;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    protected PriceDetailBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivClose,
            android.widget.TextView tvGoodsPrice,
            android.widget.TextView tvReducePrice,
            android.widget.TextView tvTotalPrice) {
        // PopupShopcartPriceDetailBinding passes 0 here, as it watches no fields.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvReducePrice = tvReducePrice;
        this.tvTotalPrice = tvTotalPrice;
    }

    @NonNull
    public static PriceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the concrete binding class for this layout; when attachToRoot is
        // true the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_popup_shopcart_price_detail, root, attachToRoot);
    }

    @NonNull
    public static PriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the view is returned detached for the caller to place.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_popup_shopcart_price_detail, null, false);
    }

    public static PriceDetailBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
