/*
 * Gives a two-column goods cell its views as final fields: image, name, subtitle, labels,
 * add-to-cart control, price and sold-out text. An instance comes from the inflate methods, which
 * build the view tree from this layout's resource id, or from bind on a view built from it
 * earlier. The subclass passes the views it found to the protected constructor in the declared
 * order. Because the fields never change, code that keeps the binding reads the same view objects
 * for the life of the cell.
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
 * Binding of layout gpf_p_item_layout_composite_good_double.xml:
 * the views the code reaches by field.
 */
public abstract class DoubleGoodCellBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodName;

    @NonNull
    public final android.widget.TextView subTitle;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout addCart;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutVertical goodPrice;

    @NonNull
    public final android.widget.TextView saleOut;

    /**
     * The seven views must arrive in parameter order, since each is stored in the field of the
     * same position. localFieldCount is forwarded for ViewDataBinding's observable-field tracking.
     */
    protected DoubleGoodCellBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodName,
            android.widget.TextView subTitle,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainer,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout addCart,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutVertical goodPrice,
            android.widget.TextView saleOut) {
        super(bindingComponent, root, localFieldCount);
        this.goodImageLayout = goodImageLayout;
        this.goodName = goodName;
        this.subTitle = subTitle;
        this.labelContainer = labelContainer;
        this.addCart = addCart;
        this.goodPrice = goodPrice;
        this.saleOut = saleOut;
    }

    @NonNull
    public static DoubleGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_layout_composite_good_double, root, attachToRoot);
    }

    @NonNull
    public static DoubleGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_layout_composite_good_double, null, false);
    }

    public static DoubleGoodCellBinding bind(@NonNull View view) {
        // Returns any binding already attached to the view, otherwise builds one. It throws when
        // the view is not the root of a data-bound layout.
        return DataBindingUtil.bind(view);
    }
}
