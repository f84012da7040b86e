/*
 * Gives typed access to the image, text and custom widget views of one recommended goods item.
 * Most are custom widgets, typed as such so callers can use their own methods without casts.
 * inflate creates the views with the binding; bind wraps a tree inflated earlier from the same
 * layout.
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
 * Binding of layout gpf_p_main_layout_fresh_main_recommend_good.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainLayoutFreshMainRecommendGoodBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodCoverView;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameView;

    @NonNull
    public final android.widget.TextView subTitleView;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainerView;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout;

    /**
     * Typed as the vertical price layout, so code sees that widget's methods directly.
     */
    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutVertical goodPriceLayout;

    @NonNull
    public final android.widget.TextView saleOutView;

    /**
     * Seven views follow localFieldCount in field order. subTitleView and saleOutView share the
     * TextView type, so swapping those two still compiles but binds each name to the other view.
     */
    protected GpfPMainLayoutFreshMainRecommendGoodBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodCoverView,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameView,
            android.widget.TextView subTitleView,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainerView,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutVertical goodPriceLayout,
            android.widget.TextView saleOutView) {
        super(bindingComponent, root, localFieldCount);
        this.goodCoverView = goodCoverView;
        this.goodNameView = goodNameView;
        this.subTitleView = subTitleView;
        this.labelContainerView = labelContainerView;
        this.goodBuyLayout = goodBuyLayout;
        this.goodPriceLayout = goodPriceLayout;
        this.saleOutView = saleOutView;
    }

    @NonNull
    public static GpfPMainLayoutFreshMainRecommendGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies layout parameters; with true, the
        // item is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_main_recommend_good, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainLayoutFreshMainRecommendGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_main_recommend_good, null, false);
    }

    public static GpfPMainLayoutFreshMainRecommendGoodBinding bind(@NonNull View view) {
        // Works on a tree inflated from this layout, as the result is cast to this type.
        return DataBindingUtil.bind(view);
    }
}
