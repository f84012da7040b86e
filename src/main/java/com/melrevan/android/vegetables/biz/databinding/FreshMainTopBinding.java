/*
 * Binds the top layout of the main page. The layout is made of seven custom sections: a banner, an
 * address view, a menu grid, a hot banner and three floor views. A subclass passes each section to
 * the constructor, which stores it in a final, non-null field so callers can configure the
 * sections directly. The binding declares no data variable.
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
 * Binding of layout gpf_p_main_layout_fresh_maintop.xml:
 * the views the code reaches by field.
 */
public abstract class FreshMainTopBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerLayout bannerView;

    /**
     * FreshHomeAddressLayout is also the type that FreshHomeAddressBinding carries as its
     * variable.
     */
    @NonNull
    public final com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout addressView;

    @NonNull
    public final com.melrevan.android.fresh.main.metro.FreshMenuGridLayout menuView;

    @NonNull
    public final com.melrevan.android.fresh.main.widget.FreshMainHotFocusLayout hotBannerView;

    @NonNull
    public final com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout firstFloorView;

    @NonNull
    public final com.melrevan.android.fresh.main.recommend.FreshMainRecommendContainer secondFloorView;

    @NonNull
    public final com.melrevan.android.fresh.main.segmentation.SegmentationBannerLayout thirdFloorView;

    protected FreshMainTopBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerLayout bannerView,
            com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout addressView,
            com.melrevan.android.fresh.main.metro.FreshMenuGridLayout menuView,
            com.melrevan.android.fresh.main.widget.FreshMainHotFocusLayout hotBannerView,
            com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout firstFloorView,
            com.melrevan.android.fresh.main.recommend.FreshMainRecommendContainer secondFloorView,
            com.melrevan.android.fresh.main.segmentation.SegmentationBannerLayout thirdFloorView) {
        // All seven parameter types differ. A subclass that casts slots into the wrong parameters
        // therefore fails with a ClassCastException during construction instead of binding the
        // wrong view.
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.addressView = addressView;
        this.menuView = menuView;
        this.hotBannerView = hotBannerView;
        this.firstFloorView = firstFloorView;
        this.secondFloorView = secondFloorView;
        this.thirdFloorView = thirdFloorView;
    }

    @NonNull
    public static FreshMainTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_maintop, root, attachToRoot);
    }

    @NonNull
    public static FreshMainTopBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false flag give an unattached view that the caller has to place.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_maintop, null, false);
    }

    public static FreshMainTopBinding bind(@NonNull View view) {
        // Returns the existing binding of this view, or creates one when none exists yet.
        return DataBindingUtil.bind(view);
    }
}
