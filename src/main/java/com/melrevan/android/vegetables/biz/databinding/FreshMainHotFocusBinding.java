/*
 * Binds the hot focus layout, giving typed access to two AutoFitImageView banners and a plain View
 * named bannerDivider. The binding is created either by inflation or from an existing view.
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
 * Binding of layout gpf_p_main_layout_fresh_main_hot_focus.xml:
 * the views the code reaches by field.
 */
public abstract class FreshMainHotFocusBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.basic.widget.img.AutoFitImageView ivHotBanner;

    /**
     * Because it is typed as a plain View, only View methods such as setVisibility can be used on
     * it without a cast.
     */
    @NonNull
    public final android.view.View bannerDivider;

    @NonNull
    public final com.melrevan.android.basic.widget.img.AutoFitImageView ivCopyBanner;

    protected FreshMainHotFocusBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.basic.widget.img.AutoFitImageView ivHotBanner,
            android.view.View bannerDivider,
            com.melrevan.android.basic.widget.img.AutoFitImageView ivCopyBanner) {
        // The views are assigned after super in parameter order. Both banners have the same type,
        // so swapping those two arguments would still compile and put each banner in the other's
        // field.
        super(bindingComponent, root, localFieldCount);
        this.ivHotBanner = ivHotBanner;
        this.bannerDivider = bannerDivider;
        this.ivCopyBanner = ivCopyBanner;
    }

    @NonNull
    public static FreshMainHotFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_main_hot_focus, root, attachToRoot);
    }

    @NonNull
    public static FreshMainHotFocusBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view whose root element has no parent layout parameters applied.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_main_hot_focus, null, false);
    }

    public static FreshMainHotFocusBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
