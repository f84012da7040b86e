/*
 * Typed binding that holds the goods image, store name, price label and price layout views, which
 * a subclass constructor passes in. It offers static inflate and bind entry points that go through
 * DataBindingUtil with this layout's id, and it declares no variables.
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
 * Binding of layout gpf_p_detail_view_goods_detail_share_mini_app.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPDetailViewGoodsDetailShareMiniAppBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivGoods;

    @NonNull
    public final android.widget.TextView tvStoreName;

    @NonNull
    public final android.widget.TextView tvPriceLabel;

    @NonNull
    public final com.melrevan.android.fresh.detail.widget.FreshGoodsSharePriceLayout priceLayout;

    protected GpfPDetailViewGoodsDetailShareMiniAppBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivGoods,
            android.widget.TextView tvStoreName,
            android.widget.TextView tvPriceLabel,
            com.melrevan.android.fresh.detail.widget.FreshGoodsSharePriceLayout priceLayout) {
        // localFieldCount is the number of observable fields the subclass tracks. The views arrive
        // already found in the layout.
        super(bindingComponent, root, localFieldCount);
        this.ivGoods = ivGoods;
        this.tvStoreName = tvStoreName;
        this.tvPriceLabel = tvPriceLabel;
        this.priceLayout = priceLayout;
    }

    @NonNull
    public static GpfPDetailViewGoodsDetailShareMiniAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_view_goods_detail_share_mini_app, root, attachToRoot);
    }

    @NonNull
    public static GpfPDetailViewGoodsDetailShareMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params, and the
        // view is left unattached for the caller to add.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_view_goods_detail_share_mini_app, null, false);
    }

    public static GpfPDetailViewGoodsDetailShareMiniAppBinding bind(@NonNull View view) {
        // Works on a view already inflated from this layout and returns its binding.
        return DataBindingUtil.bind(view);
    }
}
