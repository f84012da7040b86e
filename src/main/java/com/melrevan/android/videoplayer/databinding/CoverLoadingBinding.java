/*
 * Abstract binding type for the vpl_cover_loading layout, with no view fields or variables.
 * Callers get a concrete instance through the static inflate and bind methods, which hand the work
 * to DataBindingUtil so it can pick the matching implementation.
 */
package com.melrevan.android.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.videoplayer.R;

/**
 * Binding of layout vpl_cover_loading.xml:
 * the views the code reaches by field.
 */
public abstract class CoverLoadingBinding extends ViewDataBinding {

    protected CoverLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CoverLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vpl_cover_loading, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root tag's layout params take effect only once the view is
     * added somewhere.
     */
    @NonNull
    public static CoverLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vpl_cover_loading, null, false);
    }

    public static CoverLoadingBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
