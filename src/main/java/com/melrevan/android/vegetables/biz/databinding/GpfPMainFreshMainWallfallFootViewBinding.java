/*
 * Gives typed access to the arrow image and the two text views of the foot-view layout. The
 * binding comes either from inflating the layout or from binding a tree already inflated from it.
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
 * Binding of layout gpf_p_main_fresh_main_wallfall_foot_view.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainFreshMainWallfallFootViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.TextView tvDragTip;

    @NonNull
    public final android.widget.TextView tvNextFloorName;

    /**
     * The views arrive in the order the generated subclass passes them, and each is stored once in
     * a final field.
     */
    protected GpfPMainFreshMainWallfallFootViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivArrow,
            android.widget.TextView tvDragTip,
            android.widget.TextView tvNextFloorName) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.tvDragTip = tvDragTip;
        this.tvNextFloorName = tvNextFloorName;
    }

    @NonNull
    public static GpfPMainFreshMainWallfallFootViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given but attachToRoot is false, root only supplies layout parameters and
        // the view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fresh_main_wallfall_foot_view, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainFreshMainWallfallFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fresh_main_wallfall_foot_view, null, false);
    }

    public static GpfPMainFreshMainWallfallFootViewBinding bind(@NonNull View view) {
        // The view must come from this layout, or the result fails the implicit cast to this type.
        return DataBindingUtil.bind(view);
    }
}
