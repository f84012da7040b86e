/*
 * Exposes the views of an add-on order cell layout as public final fields and creates or finds
 * instances through DataBindingUtil. Callers get an instance from one of the two inflate methods,
 * which inflate the layout resource, or from bind, which works on a view already inflated from
 * that layout. The concrete subclass passes the views to the protected constructor. The fields are
 * set once and never change, so whoever keeps the binding reaches goodCover, goodName, goodPrice,
 * goodBuyLayout and saleOut without further lookups.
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
 * Binding of layout gpf_p_collect_order_item_add_on_order_cell.xml:
 * the views the code reaches by field.
 */
public abstract class CollectOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodCover;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodName;

    @NonNull
    public final android.widget.TextView subTitle;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutVertical goodPrice;

    @NonNull
    public final android.widget.TextView saleOut;

    /**
     * Takes the views in the order the subclass found them. localFieldCount goes to
     * ViewDataBinding as the number of observable fields it watches.
     */
    protected CollectOrderItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodCover,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodName,
            android.widget.TextView subTitle,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutVertical goodPrice,
            android.widget.TextView saleOut) {
        super(bindingComponent, root, localFieldCount);
        this.goodCover = goodCover;
        this.goodName = goodName;
        this.subTitle = subTitle;
        this.labelContainer = labelContainer;
        this.goodBuyLayout = goodBuyLayout;
        this.goodPrice = goodPrice;
        this.saleOut = saleOut;
    }

    @NonNull
    public static CollectOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new views are added to root. When it is false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_collect_order_item_add_on_order_cell, root, attachToRoot);
    }

    @NonNull
    public static CollectOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view comes back detached and without any container's
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_collect_order_item_add_on_order_cell, null, false);
    }

    public static CollectOrderItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
