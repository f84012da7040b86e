/*
 * Exposes the download progress layout as a binding with no view fields and no variables.
 * Inflation and lookup go through DataBindingUtil with the layout id, so callers mainly use the
 * returned object for its root.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout view_download_progress.xml: the views the code reaches by field.
 */
public abstract class ViewDownloadProgressBinding extends ViewDataBinding {

    /**
     * No views are passed in because none are tagged for field access.
     */
    protected ViewDownloadProgressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * attachToRoot true adds the root to the parent; false only borrows the parent's layout
     * params.
     */
    @NonNull
    public static ViewDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_download_progress, root, attachToRoot);
    }

    /**
     * No parent and no attaching, so the root gets no parent layout params.
     */
    @NonNull
    public static ViewDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_download_progress, null, false);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static ViewDownloadProgressBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
