/*
 * Binds R.layout.gpf_p_widget_layout_goodbuy: an ImageView and two RTextViews reached by field,
 * plus a layout variable holding a GoodBuyLayout. After inflate or bind, a caller passes the
 * GoodBuyLayout to the setter so the layout's expressions have an object to read. The constructor
 * takes only the views, so the variable is set in a separate step.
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
 * Binding of layout gpf_p_widget_layout_goodbuy.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class GoodBuyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addCartImageView;

    /**
     * numberView and cartCountView share the RTextView type, so only argument order keeps them
     * apart.
     */
    @NonNull
    public final com.melrevan.android.ui.text.RTextView numberView;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView cartCountView;

    /**
     * Value of the layout variable. This constructor does not assign it, and it is protected, so
     * callers outside the package and its subclasses use the setter.
     */
    @Nullable
    protected com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout;

    protected GoodBuyLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView addCartImageView,
            com.melrevan.android.ui.text.RTextView numberView,
            com.melrevan.android.ui.text.RTextView cartCountView) {
        super(bindingComponent, root, localFieldCount);
        this.addCartImageView = addCartImageView;
        this.numberView = numberView;
        this.cartCountView = cartCountView;
    }

    public abstract void setGoodBuyLayout(@Nullable com.melrevan.android.fresh.widget.good.GoodBuyLayout goodBuyLayout);

    @NonNull
    public static GoodBuyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root attaches the view to root. false uses root only
        // for layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_goodbuy, root, attachToRoot);
    }

    @NonNull
    public static GoodBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, leaving attachment to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_layout_goodbuy, null, false);
    }

    public static GoodBuyLayoutBinding bind(@NonNull View view) {
        // Reuses the binding already set on view, if any.
        return DataBindingUtil.bind(view);
    }
}
