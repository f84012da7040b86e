/*
 * Abstract data-binding type for the activity goods list popup layout, holding its banner image
 * and close view plus one bindable popup variable. A concrete subclass supplies the two views and
 * implements the setter.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_popup_activity_goods_list.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityGoodsListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final android.widget.ImageView closeView;

    /**
     * Returned by getActivityGoodsListPopup. This class never assigns it, so only a subclass can
     * set it.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.location.popup.ActivityGoodsListPopup popup;

    /**
     * Only two views are passed in; localFieldCount goes straight to the base class.
     */
    protected ActivityGoodsListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView bannerImage, android.widget.ImageView closeView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.closeView = closeView;
    }

    public abstract void setActivityGoodsListPopup(@Nullable com.melrevan.android.fruit.biz.location.popup.ActivityGoodsListPopup activityGoodsListPopup);

    @Nullable
    public com.melrevan.android.fruit.biz.location.popup.ActivityGoodsListPopup getActivityGoodsListPopup() {
        return popup;
    }

    /**
     * With attachToRoot false, adding the view to root is left to the caller; with true, the view
     * is added at once.
     */
    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_activity_goods_list, root, attachToRoot);
    }

    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_activity_goods_list, null, false);
    }

    /**
     * Reuses the binding already on view if there is one, and creates one otherwise.
     */
    public static ActivityGoodsListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
