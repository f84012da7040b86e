/*
 * Exposes the close button of the default-address tip layout as a final field. The field is set
 * through the protected constructor and reached after inflating the layout or binding a view
 * already made from it.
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
 * Binding of layout gpf_layout_default_address_tips.xml:
 * the views the code reaches by field.
 */
public abstract class DefaultAddressTipsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeView;

    protected DefaultAddressTipsBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView closeView) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
    }

    @NonNull
    public static DefaultAddressTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tip to root at once. False leaves the caller to add
        // it, with root only lending layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_default_address_tips, root, attachToRoot);
    }

    @NonNull
    public static DefaultAddressTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_default_address_tips, null, false);
    }

    public static DefaultAddressTipsBinding bind(@NonNull View view) {
        // Reuses a binding already stored on the view before creating a new one.
        return DataBindingUtil.bind(view);
    }
}
