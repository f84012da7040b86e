/*
 * Gives typed access to seven views of R.layout.gpf_p_gift_item_gift_goods_cell: an image, a name,
 * a subtitle, labels, a buy control, a horizontal price layout and a sold-out TextView. Callers
 * get instances only from the static inflate or bind methods through DataBindingUtil. The
 * protected constructor stores each view once in a final field.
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
 * Binding of layout gpf_p_gift_item_gift_goods_cell.xml:
 * the views the code reaches by field.
 */
public abstract class GiftGoodsCellBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView tvGoodName;

    @NonNull
    public final android.widget.TextView tvSubTitle;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal goodPriceLayout;

    @NonNull
    public final android.widget.TextView tvSellOut;

    protected GiftGoodsCellBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout,
            com.melrevan.android.fresh.widget.good.GoodNameTextView tvGoodName,
            android.widget.TextView tvSubTitle,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal goodPriceLayout,
            android.widget.TextView tvSellOut) {
        super(bindingComponent, root, localFieldCount);
        this.goodImageLayout = goodImageLayout;
        this.tvGoodName = tvGoodName;
        this.tvSubTitle = tvSubTitle;
        this.labelContainer = labelContainer;
        this.goodBuyLayout = goodBuyLayout;
        this.goodPriceLayout = goodPriceLayout;
        this.tvSellOut = tvSellOut;
    }

    @NonNull
    public static GiftGoodsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the new view to root. false uses root only
        // for layout params, and the caller adds the view later.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_gift_item_gift_goods_cell, root, attachToRoot);
    }

    @NonNull
    public static GiftGoodsCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false. The root element's layout_ attributes get no LayoutParams
        // until the view has a parent.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_gift_item_gift_goods_cell, null, false);
    }

    public static GiftGoodsCellBinding bind(@NonNull View view) {
        // Returns the existing binding of view when present. The result is cast to this type, so
        // view should be this layout's root.
        return DataBindingUtil.bind(view);
    }
}
