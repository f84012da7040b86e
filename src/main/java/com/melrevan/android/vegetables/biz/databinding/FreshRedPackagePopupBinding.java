/*
 * Binds R.layout.gpf_p_fresh_popup_red_package: two views reached by field, plus one layout
 * variable that holds a FreshRedPackagePopup. Callers inflate or bind through the static methods,
 * then pass the popup to the setter so the layout's expressions have an object to read.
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
 * Binding of layout gpf_p_fresh_popup_red_package.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshRedPackagePopupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivTopBg;

    @NonNull
    public final com.melrevan.android.fresh.location.widget.FreshRedPackageRecyclerView rvCoupons;

    /**
     * Value of the layout variable. This constructor never assigns it, and it is protected, so
     * callers outside the package and its subclasses go through the setter.
     */
    @Nullable
    protected com.melrevan.android.fresh.location.popup.FreshRedPackagePopup freshRedPackagePopup;

    /**
     * Only the two views are passed in. The popup variable arrives later through the setter.
     */
    protected FreshRedPackagePopupBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivTopBg,
            com.melrevan.android.fresh.location.widget.FreshRedPackageRecyclerView rvCoupons) {
        super(bindingComponent, root, localFieldCount);
        this.ivTopBg = ivTopBg;
        this.rvCoupons = rvCoupons;
    }

    public abstract void setFreshRedPackagePopup(@Nullable com.melrevan.android.fresh.location.popup.FreshRedPackagePopup freshRedPackagePopup);

    @NonNull
    public static FreshRedPackagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the view to root. false uses root only for
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_fresh_popup_red_package, root, attachToRoot);
    }

    @NonNull
    public static FreshRedPackagePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_fresh_popup_red_package, null, false);
    }

    public static FreshRedPackagePopupBinding bind(@NonNull View view) {
        // Returns the existing binding of view when there is one.
        return DataBindingUtil.bind(view);
    }
}
