/*
 * Holds the eight views of the gpf_p_shop_item_invalid_cell layout: a delete view, a front layout,
 * a select image, a goods image, a sold-out label, a name view, a subtitle and a price layout. The
 * binding reads and writes no data itself; callers reach the views through these final fields
 * after calling inflate or bind. Each field is fixed once the constructor runs, so the binding
 * stays tied to one inflated tree.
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
 * Binding of layout gpf_p_shop_item_invalid_cell.xml:
 * the views the code reaches by field.
 */
public abstract class InvalidCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView deleteView;

    @NonNull
    public final android.widget.LinearLayout frontLayout;

    @NonNull
    public final android.widget.ImageView selectImageView;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout;

    @NonNull
    public final android.widget.TextView tvSellOut;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameView;

    @NonNull
    public final android.widget.TextView subTitleView;

    @NonNull
    public final com.melrevan.android.fresh.shopcart.widget.ShopCartGoodPriceUI goodPriceLayout;

    /**
     * Arguments are assigned in the order they are declared. deleteView, tvSellOut and
     * subTitleView are all TextViews, so a subclass that passes them in the wrong order compiles
     * but wires the wrong views to these fields.
     */
    protected InvalidCellBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView deleteView,
            android.widget.LinearLayout frontLayout,
            android.widget.ImageView selectImageView,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodImageLayout,
            android.widget.TextView tvSellOut,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameView,
            android.widget.TextView subTitleView,
            com.melrevan.android.fresh.shopcart.widget.ShopCartGoodPriceUI goodPriceLayout) {
        super(bindingComponent, root, localFieldCount);
        this.deleteView = deleteView;
        this.frontLayout = frontLayout;
        this.selectImageView = selectImageView;
        this.goodImageLayout = goodImageLayout;
        this.tvSellOut = tvSellOut;
        this.goodNameView = goodNameView;
        this.subTitleView = subTitleView;
        this.goodPriceLayout = goodPriceLayout;
    }

    @NonNull
    public static InvalidCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_invalid_cell, root, attachToRoot);
    }

    @NonNull
    public static InvalidCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must place the returned root, for example in a
        // list row.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_invalid_cell, null, false);
    }

    public static InvalidCellBinding bind(@NonNull View view) {
        // Works only on the root of a tree inflated from this layout; the result gives typed
        // access to the same eight views.
        return DataBindingUtil.bind(view);
    }
}
