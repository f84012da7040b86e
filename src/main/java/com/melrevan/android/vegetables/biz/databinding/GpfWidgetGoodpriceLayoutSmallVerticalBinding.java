/*
 * Binds the small vertical goods price layout with four views: three RTextView fields and a
 * HeartPriceLayoutSmall. It matches the small horizontal binding except that it has no special
 * price view, so only the four shared names are available here. Inflate or bind produce the
 * instance, and the fields are then fixed for its lifetime.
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
 * Binding of layout gpf_p_widget_goodprice_layout_small_vertical.xml:
 * the views the code reaches by field.
 */
public abstract class GpfWidgetGoodpriceLayoutSmallVerticalBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvMemberPrice;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvVipPriceOnly;

    /**
     * The only non-text view here; it is typed HeartPriceLayoutSmall, the same type the small
     * horizontal binding uses.
     */
    @NonNull
    public final com.melrevan.android.fresh.widget.heartprice.HeartPriceLayoutSmall layoutHeartPriceSmall;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvLinePrice;

    protected GpfWidgetGoodpriceLayoutSmallVerticalBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.ui.text.RTextView tvMemberPrice,
            com.melrevan.android.ui.text.RTextView tvVipPriceOnly,
            com.melrevan.android.fresh.widget.heartprice.HeartPriceLayoutSmall layoutHeartPriceSmall,
            com.melrevan.android.ui.text.RTextView tvLinePrice) {
        super(bindingComponent, root, localFieldCount);
        this.tvMemberPrice = tvMemberPrice;
        this.tvVipPriceOnly = tvVipPriceOnly;
        this.layoutHeartPriceSmall = layoutHeartPriceSmall;
        this.tvLinePrice = tvLinePrice;
    }

    @NonNull
    public static GpfWidgetGoodpriceLayoutSmallVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters even when attachToRoot is false; pass it when the parent
        // is known so the root's size attributes take effect.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_goodprice_layout_small_vertical, root, attachToRoot);
    }

    @NonNull
    public static GpfWidgetGoodpriceLayoutSmallVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_goodprice_layout_small_vertical, null, false);
    }

    public static GpfWidgetGoodpriceLayoutSmallVerticalBinding bind(@NonNull View view) {
        // Reuses an existing binding on view when one is present; otherwise it creates one of this
        // type.
        return DataBindingUtil.bind(view);
    }
}
