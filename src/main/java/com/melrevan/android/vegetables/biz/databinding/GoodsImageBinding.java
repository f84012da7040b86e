/*
 * Gives typed access to the two ImageViews of R.layout.gpf_p_widget_layout_goods_image. The static
 * inflate and bind methods obtain the binding through DataBindingUtil, and the constructor stores
 * the views in final fields.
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
 * Binding of layout gpf_p_widget_layout_goods_image.xml:
 * the views the code reaches by field.
 */
public abstract class GoodsImageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView headImage;

    @NonNull
    public final android.widget.ImageView labelImage;

    /**
     * Both parameters are ImageViews, so a swapped order would compile yet load headImage's
     * content into labelImage.
     */
    protected GoodsImageBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView headImage,
            android.widget.ImageView labelImage) {
        super(bindingComponent, root, localFieldCount);
        this.headImage = headImage;
        this.labelImage = labelImage;
    }

    @NonNull
    public static GoodsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the view to root. false only borrows root's
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_goods_image, root, attachToRoot);
    }

    @NonNull
    public static GoodsImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and false.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_goods_image, null, false);
    }

    public static GoodsImageBinding bind(@NonNull View view) {
        // Returns the binding already tied to view if one exists. view should be this layout's
        // root, since the result is cast.
        return DataBindingUtil.bind(view);
    }
}
