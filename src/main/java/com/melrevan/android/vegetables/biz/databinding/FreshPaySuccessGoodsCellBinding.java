/*
 * Gives code typed access to the seven views of layout R.layout.gpf_p_pay_success_goods_cell that
 * it reaches by field, so no view needs an id lookup. Callers get an instance only from the static
 * inflate or bind methods, which pass the layout id to DataBindingUtil. The protected constructor
 * stores each view once in a final field.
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
 * Binding of layout gpf_p_pay_success_goods_cell.xml:
 * the views the code reaches by field.
 */
public abstract class FreshPaySuccessGoodsCellBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameText;

    @NonNull
    public final android.widget.TextView subTitleText;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout addCartLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal goodPriceLayout;

    @NonNull
    public final android.widget.TextView saleOutView;

    protected FreshPaySuccessGoodsCellBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameText,
            android.widget.TextView subTitleText,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout addCartLayout,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal goodPriceLayout,
            android.widget.TextView saleOutView) {
        super(bindingComponent, root, localFieldCount);
        this.goodImageLayout = goodImageLayout;
        this.goodNameText = goodNameText;
        this.subTitleText = subTitleText;
        this.labelContainer = labelContainer;
        this.addCartLayout = addCartLayout;
        this.goodPriceLayout = goodPriceLayout;
        this.saleOutView = saleOutView;
    }

    /**
     * With attachToRoot true and a non-null root, the new view is added to root at once. With
     * false, root only supplies layout params, and the caller adds the view later.
     */
    @NonNull
    public static FreshPaySuccessGoodsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_pay_success_goods_cell, root, attachToRoot);
    }

    @NonNull
    public static FreshPaySuccessGoodsCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false. The layout_
        // attributes on the layout's root element get no LayoutParams until the view is added to a
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_pay_success_goods_cell, null, false);
    }

    /**
     * Returns the binding already tied to view if there is one. The result is cast to this type,
     * so view should be the root of this layout.
     */
    public static FreshPaySuccessGoodsCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
