/*
 * Binds a special price layout of two views, a RoundCornerImageView and a TextView, and lets code
 * reach them by field after inflate or bind. Its small counterpart has the same field names and
 * types and differs only in the layout it inflates.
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
 * Binding of layout gpf_p_widget_layout_special_price.xml:
 * the views the code reaches by field.
 */
public abstract class GpfWidgetLayoutSpecialPriceBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.img.RoundCornerImageView ivSpecialImage;

    @NonNull
    public final android.widget.TextView tvLimitValue;

    /**
     * Takes both views as given; the fields are final, so they cannot be replaced later.
     */
    protected GpfWidgetLayoutSpecialPriceBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.ui.img.RoundCornerImageView ivSpecialImage,
            android.widget.TextView tvLimitValue) {
        super(bindingComponent, root, localFieldCount);
        this.ivSpecialImage = ivSpecialImage;
        this.tvLimitValue = tvLimitValue;
    }

    @NonNull
    public static GpfWidgetLayoutSpecialPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the result to root right away; false lets the caller choose when.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_special_price, root, attachToRoot);
    }

    @NonNull
    public static GpfWidgetLayoutSpecialPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_special_price, null, false);
    }

    public static GpfWidgetLayoutSpecialPriceBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
