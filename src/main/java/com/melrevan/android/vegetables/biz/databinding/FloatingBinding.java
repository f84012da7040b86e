/*
 * Wraps the floating image of the main fresh screen's overlay layout. The protected constructor
 * stores the ImageView in a final field, and the static methods inflate the layout or bind an
 * existing view through DataBindingUtil.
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
 * Binding of layout gpf_layout_fresh_main_floating.xml:
 * the views the code reaches by field.
 */
public abstract class FloatingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView floatingImage;

    protected FloatingBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView floatingImage) {
        super(bindingComponent, root, localFieldCount);
        this.floatingImage = floatingImage;
    }

    @NonNull
    public static FloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_fresh_main_floating, root, attachToRoot);
    }

    @NonNull
    public static FloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_fresh_main_floating, null, false);
    }

    public static FloatingBinding bind(@NonNull View view) {
        // A view of another data-bound layout yields a different binding type and fails the cast
        // here.
        return DataBindingUtil.bind(view);
    }
}
