/*
 * Binds the full-size vertical goods price layout with four views: three RTextView fields and a
 * HeartPriceLayout. Its field names equal the first four of the horizontal binding, but the two
 * classes share no type beyond ViewDataBinding, so code handling both must treat them separately.
 * Instances come from inflate or bind.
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
 * Binding of layout gpf_p_widget_goodprice_layout_vertical.xml:
 * the views the code reaches by field.
 */
public abstract class GpfWidgetGoodpriceLayoutVerticalBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvMemberPrice;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvVipPriceOnly;

    @NonNull
    public final com.melrevan.android.fresh.widget.heartprice.HeartPriceLayout layoutHeartPrice;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvLinePrice;

    protected GpfWidgetGoodpriceLayoutVerticalBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.ui.text.RTextView tvMemberPrice,
            com.melrevan.android.ui.text.RTextView tvVipPriceOnly,
            com.melrevan.android.fresh.widget.heartprice.HeartPriceLayout layoutHeartPrice,
            com.melrevan.android.ui.text.RTextView tvLinePrice) {
        // The superclass must run first; after it, the four views are stored in the order
        // declared.
        super(bindingComponent, root, localFieldCount);
        this.tvMemberPrice = tvMemberPrice;
        this.tvVipPriceOnly = tvVipPriceOnly;
        this.layoutHeartPrice = layoutHeartPrice;
        this.tvLinePrice = tvLinePrice;
    }

    @NonNull
    public static GpfWidgetGoodpriceLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_goodprice_layout_vertical, root, attachToRoot);
    }

    @NonNull
    public static GpfWidgetGoodpriceLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and false to the three-argument form; the caller
        // attaches the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_goodprice_layout_vertical, null, false);
    }

    public static GpfWidgetGoodpriceLayoutVerticalBinding bind(@NonNull View view) {
        // Expects a root inflated from this layout; any other binding layout makes the cast to
        // this type throw.
        return DataBindingUtil.bind(view);
    }
}
