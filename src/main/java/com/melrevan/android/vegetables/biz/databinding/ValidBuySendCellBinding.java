/*
 * Gives typed access to the views of a valid cart item cell: a delete view, a front layout, a
 * select icon, the goods image, name, subtitle, labels, price, the quantity control and an
 * over-limit tip row. It has no variables, so callers fill these views directly. Its eleven fields
 * match those of ValidCellBinding by name and type. Code that fills one cell can be mirrored for
 * the other, but the two types share no parent beyond ViewDataBinding and are not interchangeable.
 * inflate builds the views and the binding together; bind attaches to a view already inflated from
 * the layout.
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
 * Binding of layout gpf_p_shop_item_valid_buy_send_cell.xml:
 * the views the code reaches by field.
 */
public abstract class ValidBuySendCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView deleteView;

    @NonNull
    public final android.widget.LinearLayout frontLayout;

    @NonNull
    public final android.widget.ImageView selectImageView;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameView;

    @NonNull
    public final android.widget.TextView subTitleView;

    @NonNull
    public final com.melrevan.android.fresh.widget.label.LabelContainerView labelContainerView;

    @NonNull
    public final com.melrevan.android.fresh.shopcart.widget.ShopCartGoodPriceUI goodPriceLayout;

    /**
     * The same NumberLayout type that ShopCartNumberBinding takes as its variable.
     */
    @NonNull
    public final com.melrevan.android.fresh.shopcart.widget.NumberLayout cartCountView;

    @NonNull
    public final android.widget.LinearLayout overLimitTipsLayout;

    @NonNull
    public final android.widget.TextView overLimitTipsText;

    /**
     * Called by the framework-built subclass. Arguments must follow parameter order, since several
     * share a type and a swap would still compile.
     */
    protected ValidBuySendCellBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView deleteView,
            android.widget.LinearLayout frontLayout,
            android.widget.ImageView selectImageView,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameView,
            android.widget.TextView subTitleView,
            com.melrevan.android.fresh.widget.label.LabelContainerView labelContainerView,
            com.melrevan.android.fresh.shopcart.widget.ShopCartGoodPriceUI goodPriceLayout,
            com.melrevan.android.fresh.shopcart.widget.NumberLayout cartCountView,
            android.widget.LinearLayout overLimitTipsLayout,
            android.widget.TextView overLimitTipsText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteView = deleteView;
        this.frontLayout = frontLayout;
        this.selectImageView = selectImageView;
        this.goodImageLayout = goodImageLayout;
        this.goodNameView = goodNameView;
        this.subTitleView = subTitleView;
        this.labelContainerView = labelContainerView;
        this.goodPriceLayout = goodPriceLayout;
        this.cartCountView = cartCountView;
        this.overLimitTipsLayout = overLimitTipsLayout;
        this.overLimitTipsText = overLimitTipsText;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters.
     */
    @NonNull
    public static ValidBuySendCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_valid_buy_send_cell, root, attachToRoot);
    }

    @NonNull
    public static ValidBuySendCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_valid_buy_send_cell, null, false);
    }

    public static ValidBuySendCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
