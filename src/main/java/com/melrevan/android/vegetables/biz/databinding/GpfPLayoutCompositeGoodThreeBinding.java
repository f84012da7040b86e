/*
 * Typed binding whose fields are the goods image, name, label container, buy layout, small
 * vertical price layout and sell-out text, handed in by a subclass constructor. Static inflate and
 * bind methods create or find the binding through DataBindingUtil with this layout's id, and it
 * declares no variables.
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
 * Binding of layout gpf_p_layout_composite_good_three.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPLayoutCompositeGoodThreeBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodImage;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodName;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout addCart;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutSmallVertical goodPrice;

    @NonNull
    public final android.widget.TextView tvSellOut;

    protected GpfPLayoutCompositeGoodThreeBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodImage,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodName,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout addCart,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutSmallVertical goodPrice,
            android.widget.TextView tvSellOut) {
        // The views arrive already found in the layout. localFieldCount tells ViewDataBinding how
        // many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.goodImage = goodImage;
        this.goodName = goodName;
        this.labelContainer = labelContainer;
        this.addCart = addCart;
        this.goodPrice = goodPrice;
        this.tvSellOut = tvSellOut;
    }

    @NonNull
    public static GpfPLayoutCompositeGoodThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root lends its layout params to the layout root, and attachToRoot decides
        // whether the root is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_layout_composite_good_three, root, attachToRoot);
    }

    @NonNull
    public static GpfPLayoutCompositeGoodThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root unattached, with no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_layout_composite_good_three, null, false);
    }

    public static GpfPLayoutCompositeGoodThreeBinding bind(@NonNull View view) {
        // Finds or creates the binding for a view inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
