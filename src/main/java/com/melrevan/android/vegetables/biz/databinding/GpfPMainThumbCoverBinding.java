/*
 * Binds the thumb cover layout without exposing any views by field, so callers reach its content
 * only through getRoot on the returned binding. inflate creates the layout with its binding; bind
 * wraps one already inflated.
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
 * Binding of layout gpf_p_main_thumb_cover.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainThumbCoverBinding extends ViewDataBinding {

    /**
     * Only passes its arguments to ViewDataBinding, as there are no view fields to store.
     */
    protected GpfPMainThumbCoverBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static GpfPMainThumbCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_thumb_cover, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainThumbCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_thumb_cover, null, false);
    }

    public static GpfPMainThumbCoverBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; the result is cast to this type.
        return DataBindingUtil.bind(view);
    }
}
