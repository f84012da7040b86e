/*
 * Binds a recommendation cell layout made of seven views: a goods image, a name, a subtitle, a
 * label container, a buy control, a horizontal price layout and a LinearLayout named llSaleOut.
 * The binding has no variable, so callers fill the views directly through the final fields after
 * getting the binding by inflation or by bind.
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
 * Binding of layout gpf_p_item_new_recommend_cell.xml:
 * the views the code reaches by field.
 */
public abstract class FreshNewRecommendItemCellBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView layoutFreshGoodImage;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView tvGoodName;

    @NonNull
    public final android.widget.TextView tvGoodSubTitle;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView llLabelContainer;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout layoutFreshCartBuy;

    /**
     * This is the same widget type as priceView in FreshGoodsDetailHeaderBinding, so a method that
     * takes that type accepts either one.
     */
    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal layoutGoodPrice;

    @NonNull
    public final android.widget.LinearLayout llSaleOut;

    protected FreshNewRecommendItemCellBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView layoutFreshGoodImage,
            com.melrevan.android.fresh.widget.good.GoodNameTextView tvGoodName,
            android.widget.TextView tvGoodSubTitle,
            com.melrevan.android.fresh.widget.label.LabelContainerView llLabelContainer,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout layoutFreshCartBuy,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal layoutGoodPrice,
            android.widget.LinearLayout llSaleOut) {
        // The superclass is built first; then each final field is assigned exactly once, in
        // parameter order.
        super(bindingComponent, root, localFieldCount);
        this.layoutFreshGoodImage = layoutFreshGoodImage;
        this.tvGoodName = tvGoodName;
        this.tvGoodSubTitle = tvGoodSubTitle;
        this.llLabelContainer = llLabelContainer;
        this.layoutFreshCartBuy = layoutFreshCartBuy;
        this.layoutGoodPrice = layoutGoodPrice;
        this.llSaleOut = llSaleOut;
    }

    @NonNull
    public static FreshNewRecommendItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the root element layout parameters from
        // that parent but leaves it unattached. A container that adds its children itself needs
        // this form.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_new_recommend_cell, root, attachToRoot);
    }

    @NonNull
    public static FreshNewRecommendItemCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_new_recommend_cell, null, false);
    }

    public static FreshNewRecommendItemCellBinding bind(@NonNull View view) {
        // Finds or creates the binding for a view that already holds this layout.
        return DataBindingUtil.bind(view);
    }
}
