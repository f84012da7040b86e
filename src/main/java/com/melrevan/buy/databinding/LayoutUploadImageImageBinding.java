/*
 * Gives typed access to the upload image layout through a single RecyclerView field. A subclass
 * constructor sets that field once from its mapped views. The static factories inflate or bind the
 * layout through DataBindingUtil using the layout id.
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
 * Binding of layout layout_upload_image_image.xml: the views the code reaches by field.
 */
public abstract class LayoutUploadImageImageBinding extends ViewDataBinding {

    /**
     * Final and set once; nothing in these bindings sets an adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The RecyclerView is already located by the subclass; root and localFieldCount go up to
     * ViewDataBinding unchanged.
     */
    protected LayoutUploadImageImageBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot true adds the root to the parent; false only uses the parent's layout params.
     */
    @NonNull
    public static LayoutUploadImageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_upload_image_image, root, attachToRoot);
    }

    /**
     * With no parent, the root is left detached and gets no layout params from a parent.
     */
    @NonNull
    public static LayoutUploadImageImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_upload_image_image, null, false);
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static LayoutUploadImageImageBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
