/*
 * Binds the normal ad popup layout: one ImageView plus a FreshNormalAdPopup variable named
 * clickEvent, which a subclass stores through its setter.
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
 * Binding of layout gpf_p_fresh_popup_normal_ad.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshNormalAdPopupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAd;

    /**
     * Holds the popup object and stays null until setClickEvent is called.
     */
    @Nullable
    protected com.melrevan.android.fresh.location.popup.FreshNormalAdPopup clickEvent;

    protected FreshNormalAdPopupBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivAd) {
        super(bindingComponent, root, localFieldCount);
        this.ivAd = ivAd;
    }

    /**
     * The method is abstract, so the subclass decides how storing the value takes effect.
     */
    public abstract void setClickEvent(@Nullable com.melrevan.android.fresh.location.popup.FreshNormalAdPopup clickEvent);

    @NonNull
    public static FreshNormalAdPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_fresh_popup_normal_ad, root, attachToRoot);
    }

    @NonNull
    public static FreshNormalAdPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent, so its root element keeps no container layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_fresh_popup_normal_ad, null, false);
    }

    public static FreshNormalAdPopupBinding bind(@NonNull View view) {
        // Returns the view's existing binding or creates one. The implicit cast fails if the view
        // belongs to another layout.
        return DataBindingUtil.bind(view);
    }
}
