/*
 * Wraps the home advert list item layout and exposes its one view, an AutoFitImageView, as
 * advertImage. Instances come from the static inflate and bind methods. These let DataBindingUtil
 * build the binding for R.layout.gpf_item_advert_list_home.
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
 * Binding of layout gpf_item_advert_list_home.xml:
 * the views the code reaches by field.
 */
public abstract class AdvertListHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.basic.widget.img.AutoFitImageView advertImage;

    protected AdvertListHomeBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.basic.widget.img.AutoFitImageView advertImage) {
        super(bindingComponent, root, localFieldCount);
        this.advertImage = advertImage;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the item is not added to
     * it.
     */
    @NonNull
    public static AdvertListHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_item_advert_list_home, root, attachToRoot);
    }

    @NonNull
    public static AdvertListHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_item_advert_list_home, null, false);
    }

    public static AdvertListHomeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
