/*
 * Typed binding that holds the goods image, name text, subtitle, label container, buy layout,
 * horizontal price layout and sell-out text. A subclass passes these in already found. Static
 * inflate and bind methods create or find the binding through DataBindingUtil with this layout's
 * id, and it declares no variables.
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
 * Binding of layout gpf_p_item_layout_composite_good_single.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPItemLayoutCompositeGoodSingleBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodImage;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodName;

    @NonNull
    public final android.widget.TextView subTitle;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout addCart;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal goodPrice;

    @NonNull
    public final android.widget.TextView tvSellOut;

    protected GpfPItemLayoutCompositeGoodSingleBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodImage,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodName,
            android.widget.TextView subTitle,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout addCart,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal goodPrice,
            android.widget.TextView tvSellOut) {
        // localFieldCount goes to ViewDataBinding unchanged and counts the observable fields the
        // subclass tracks. The fields are final, so each view reference is fixed for the life of
        // the binding.
        super(bindingComponent, root, localFieldCount);
        this.goodImage = goodImage;
        this.goodName = goodName;
        this.subTitle = subTitle;
        this.labelContainer = labelContainer;
        this.addCart = addCart;
        this.goodPrice = goodPrice;
        this.tvSellOut = tvSellOut;
    }

    @NonNull
    public static GpfPItemLayoutCompositeGoodSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the item root, and attachToRoot decides
        // whether the item is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_layout_composite_good_single, root, attachToRoot);
    }

    @NonNull
    public static GpfPItemLayoutCompositeGoodSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item root is returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_layout_composite_good_single, null, false);
    }

    public static GpfPItemLayoutCompositeGoodSingleBinding bind(@NonNull View view) {
        // Returns the binding for a view inflated from this layout, creating one if none exists
        // yet.
        return DataBindingUtil.bind(view);
    }
}
