/*
 * Gives typed access to a banner ImageView and a RecyclerView in the segmentation template layout,
 * with no layout variables. inflate creates the views and the binding together through
 * DataBindingUtil; bind attaches a binding to a view already inflated from this layout.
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
 * Binding of layout gpf_p_main_layout_segmentation_template.xml:
 * the views the code reaches by field.
 */
public abstract class TemplateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBanner;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Called by the framework-built subclass; the two views stay fixed for the binding's life.
     */
    protected TemplateBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivBanner,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBanner = ivBanner;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters and may be null.
     */
    @NonNull
    public static TemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_segmentation_template, root, attachToRoot);
    }

    @NonNull
    public static TemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false); the caller attaches getRoot().
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_segmentation_template, null, false);
    }

    public static TemplateBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
