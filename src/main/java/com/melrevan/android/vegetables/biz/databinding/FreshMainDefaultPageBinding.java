/*
 * Declares the typed view fields of the default page layout (a title, an image, a description and
 * two buttons) and the factories that produce the binding. FreshMainDefaultPageBindingImpl finds
 * these five views by id and passes them to the constructor in parameter order. Four of them are
 * TextViews, so getting that order wrong would swap views without any type error.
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
 * Binding of layout gpf_fresh_main_default_page.xml:
 * the views the code reaches by field.
 */
public abstract class FreshMainDefaultPageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.ImageView defaultImageView;

    @NonNull
    public final android.widget.TextView pageDescView;

    @NonNull
    public final android.widget.TextView upButton;

    @NonNull
    public final android.widget.TextView downButton;

    /**
     * The parameter order must match the slots the implementation reads: title 1, image 2,
     * description 3, up button 4, down button 5.
     */
    protected FreshMainDefaultPageBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView titleView,
            android.widget.ImageView defaultImageView,
            android.widget.TextView pageDescView,
            android.widget.TextView upButton,
            android.widget.TextView downButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.defaultImageView = defaultImageView;
        this.pageDescView = pageDescView;
        this.upButton = upButton;
        this.downButton = downButton;
    }

    @NonNull
    public static FreshMainDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_fresh_main_default_page, root, attachToRoot);
    }

    @NonNull
    public static FreshMainDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the three-argument form with a null parent and no attaching.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_fresh_main_default_page, null, false);
    }

    public static FreshMainDefaultPageBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
