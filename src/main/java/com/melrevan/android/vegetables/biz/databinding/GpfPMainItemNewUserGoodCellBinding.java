/*
 * Gives typed access to the container, cover image, buy and price views of the new-user goods cell
 * layout. The cover and buy views are custom widgets from the fresh widget packages, and the price
 * view comes from the new-user package. inflate creates a cell with its binding; bind wraps one
 * already inflated.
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
 * Binding of layout gpf_p_main_item_new_user_good_cell.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainItemNewUserGoodCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout goodContainer;

    /**
     * Typed as the custom GoodsImageView, so callers reach its own methods without a cast.
     */
    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodsImageView goodCoverView;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout;

    @NonNull
    public final com.melrevan.android.fresh.main.newuser.NewUserPriceLayout goodPriceLayout;

    /**
     * Four views follow localFieldCount in field order, and each is stored once in a final field.
     */
    protected GpfPMainItemNewUserGoodCellBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout goodContainer,
            com.melrevan.android.fresh.widget.good.GoodsImageView goodCoverView,
            com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout,
            com.melrevan.android.fresh.main.newuser.NewUserPriceLayout goodPriceLayout) {
        super(bindingComponent, root, localFieldCount);
        this.goodContainer = goodContainer;
        this.goodCoverView = goodCoverView;
        this.goodBuyLayout = goodBuyLayout;
        this.goodPriceLayout = goodPriceLayout;
    }

    @NonNull
    public static GpfPMainItemNewUserGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_item_new_user_good_cell, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainItemNewUserGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false return a detached cell; the caller adds binding.getRoot() where it
        // belongs.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_item_new_user_good_cell, null, false);
    }

    public static GpfPMainItemNewUserGoodCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
