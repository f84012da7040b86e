/*
 * Exposes the banner image and goods scroller of the segmentation new-good layout as final fields.
 * It also gives static ways to inflate that layout or bind an existing view, each returning the
 * concrete binding that DataBindingUtil picks for it.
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
 * Binding of layout gpf_p_main_layout_segmentation_newgood.xml:
 * the views the code reaches by field.
 */
public abstract class NewGoodLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBanner;

    @NonNull
    public final com.melrevan.android.fresh.main.segmentation.SmoothScrollerViewGroup scrollerGoods;

    protected NewGoodLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivBanner,
            com.melrevan.android.fresh.main.segmentation.SmoothScrollerViewGroup scrollerGoods) {
        super(bindingComponent, root, localFieldCount);
        // Both views are fixed here for the binding's whole life.
        this.ivBanner = ivBanner;
        this.scrollerGoods = scrollerGoods;
    }

    @NonNull
    public static NewGoodLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_segmentation_newgood, root, attachToRoot);
    }

    @NonNull
    public static NewGoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_segmentation_newgood, null, false);
    }

    public static NewGoodLayoutBinding bind(@NonNull View view) {
        // The view must come from this layout; DataBindingUtil returns the binding already
        // attached to it, if one exists, or builds one.
        return DataBindingUtil.bind(view);
    }
}
