/*
 * Binds the small special price layout, with the same two fields, ivSpecialImage and tvLimitValue,
 * as the full-size special price binding. The only difference is the layout passed to
 * DataBindingUtil.inflate, so the two bindings hold the same view types but come from separate
 * resources.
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
 * Binding of layout gpf_p_widget_layout_special_price_small.xml:
 * the views the code reaches by field.
 */
public abstract class GpfWidgetLayoutSpecialPriceSmallBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.img.RoundCornerImageView ivSpecialImage;

    @NonNull
    public final android.widget.TextView tvLimitValue;

    protected GpfWidgetLayoutSpecialPriceSmallBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.ui.img.RoundCornerImageView ivSpecialImage,
            android.widget.TextView tvLimitValue) {
        super(bindingComponent, root, localFieldCount);
        this.ivSpecialImage = ivSpecialImage;
        this.tvLimitValue = tvLimitValue;
    }

    @NonNull
    public static GpfWidgetLayoutSpecialPriceSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_special_price_small, root, attachToRoot);
    }

    @NonNull
    public static GpfWidgetLayoutSpecialPriceSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root whose layout attributes are resolved only when a caller adds it
        // to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_special_price_small, null, false);
    }

    public static GpfWidgetLayoutSpecialPriceSmallBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
