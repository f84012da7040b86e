/*
 * Declares the typed views and one bindable popup variable of
 * fb_layout_popup_composite_shareposter, and leaves the variable's setter to a concrete subclass.
 * Unlike the other bindings here, this class receives its views already resolved, as constructor
 * arguments. inflate and bind hand back whichever implementation DataBindingUtil has for this
 * layout. The getter returns the protected field, which is null until something assigns it.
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
 * Binding of layout fb_layout_popup_composite_shareposter.xml: the views the code reaches by field and its variables.
 */
public abstract class FbLayoutPopupCompositeShareposterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final android.widget.ImageView ivMiniAppCode;

    @NonNull
    public final android.widget.LinearLayout llMiniAppIcon;

    @NonNull
    public final android.widget.ImageView rivUserIcon;

    @NonNull
    public final android.widget.RelativeLayout rlShareContainer;

    @NonNull
    public final android.widget.TextView tvGoodsName;

    /**
     * btnShare is the only view typed with the project's RTextView widget.
     */
    @NonNull
    public final com.melrevan.android.ui.text.RTextView btnShare;

    @Bindable
    protected com.melrevan.android.fruitbiz.composite.CompositeSharePosterPopup compositeSharePosterPopup;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * from it. Each view is stored exactly as passed, with no cast or null check.
     */
    protected FbLayoutPopupCompositeShareposterBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivGoodPic, android.widget.ImageView ivMiniAppCode, android.widget.LinearLayout llMiniAppIcon, android.widget.ImageView rivUserIcon, android.widget.RelativeLayout rlShareContainer, android.widget.TextView tvGoodsName, com.melrevan.android.ui.text.RTextView btnShare) {
        super(bindingComponent, root, localFieldCount);
        this.ivGoodPic = ivGoodPic;
        this.ivMiniAppCode = ivMiniAppCode;
        this.llMiniAppIcon = llMiniAppIcon;
        this.rivUserIcon = rivUserIcon;
        this.rlShareContainer = rlShareContainer;
        this.tvGoodsName = tvGoodsName;
        this.btnShare = btnShare;
    }

    /**
     * A concrete subclass implements this. The annotation allows null.
     */
    public abstract void setCompositeSharePosterPopup(@Nullable com.melrevan.android.fruitbiz.composite.CompositeSharePosterPopup compositeSharePosterPopup);

    /**
     * Returns the field as it currently stands, or null if it has never been assigned.
     */
    @Nullable
    public com.melrevan.android.fruitbiz.composite.CompositeSharePosterPopup getCompositeSharePosterPopup() {
        return compositeSharePosterPopup;
    }

    @NonNull
    public static FbLayoutPopupCompositeShareposterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The object returned is the concrete subclass that DataBindingUtil maps to this layout
        // ID; this abstract class alone cannot be instantiated.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_popup_composite_shareposter, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutPopupCompositeShareposterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must add the view before the layout params on its root
        // element take effect.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_popup_composite_shareposter, null, false);
    }

    public static FbLayoutPopupCompositeShareposterBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
