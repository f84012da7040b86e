/*
 * Backs the composite share popup with its container, title, ivGoodPic, ivMiniAppCode and share
 * button, plus one layout variable holding a FreshCompositeSharePopup. The protected constructor
 * fixes the views in final fields. The variable starts null and is set through the abstract
 * setter, whose body in the concrete subclass decides how the layout uses it. Instances come from
 * the inflate methods or from bind on an existing root.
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
 * Binding of layout gpf_p_layout_popup_composite_share_friend.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshCompositeSharePopupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlShareContainer;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final android.widget.ImageView ivMiniAppCode;

    @NonNull
    public final android.widget.TextView btnShare;

    /**
     * Null until setFreshCompositeSharePopup is called. It is protected so the subclass that
     * implements the setter can store and read it.
     */
    @Nullable
    protected com.melrevan.android.fresh.composite.utils.FreshCompositeSharePopup freshCompositeSharePopup;

    protected FreshCompositeSharePopupBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout rlShareContainer,
            android.widget.TextView tvTitle,
            android.widget.ImageView ivGoodPic,
            android.widget.ImageView ivMiniAppCode,
            android.widget.TextView btnShare) {
        super(bindingComponent, root, localFieldCount);
        this.rlShareContainer = rlShareContainer;
        this.tvTitle = tvTitle;
        this.ivGoodPic = ivGoodPic;
        this.ivMiniAppCode = ivMiniAppCode;
        this.btnShare = btnShare;
    }

    /**
     * Marked Nullable, so null is a legal argument.
     */
    public abstract void setFreshCompositeSharePopup(@Nullable com.melrevan.android.fresh.composite.utils.FreshCompositeSharePopup freshCompositeSharePopup);

    @NonNull
    public static FreshCompositeSharePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false with a non-null root keeps the popup detached but still applies
        // root's layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_layout_popup_composite_share_friend, root, attachToRoot);
    }

    @NonNull
    public static FreshCompositeSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_layout_popup_composite_share_friend, null, false);
    }

    public static FreshCompositeSharePopupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
