/*
 * Holds typed references to the views of the search-result goods cell layout, so callers can reach
 * them without findViewById. The static inflate methods build the view tree and the binding
 * together through DataBindingUtil. The bind method attaches a binding to a view already inflated
 * from that layout. The class is abstract: a concrete subclass built by the data binding framework
 * calls the protected constructor with the views it found.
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
 * Binding of layout gpf_p_search_results_goods_cell.xml:
 * the views the code reaches by field.
 */
public abstract class SearchResultsGoodsCellBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView tvGoodName;

    @NonNull
    public final android.widget.TextView tvSubTitle;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout addCartLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal priceLayout;

    @NonNull
    public final android.widget.TextView tvSellOut;

    /**
     * Only a subclass calls this, and each view argument is stored once in its final field, so the
     * references never change for the binding's life.
     */
    protected SearchResultsGoodsCellBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout,
            com.melrevan.android.fresh.widget.good.GoodNameTextView tvGoodName,
            android.widget.TextView tvSubTitle,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout addCartLayout,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal priceLayout,
            android.widget.TextView tvSellOut) {
        super(bindingComponent, root, localFieldCount);
        this.goodImageLayout = goodImageLayout;
        this.tvGoodName = tvGoodName;
        this.tvSubTitle = tvSubTitle;
        this.labelContainer = labelContainer;
        this.addCartLayout = addCartLayout;
        this.priceLayout = priceLayout;
        this.tvSellOut = tvSellOut;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters and may be null.
     */
    @NonNull
    public static SearchResultsGoodsCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_results_goods_cell, root, attachToRoot);
    }

    @NonNull
    public static SearchResultsGoodsCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // getRoot() to a view hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_results_goods_cell, null, false);
    }

    public static SearchResultsGoodsCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
