/*
 * Declares the binding type for the red-package popup: two view fields, couponList and topImage,
 * and one bindable variable of type RedPackagePopup whose setter a subclass supplies. The static
 * inflate and bind helpers return instances through DataBindingUtil, and because this class is
 * abstract, each instance is of a concrete subclass.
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
 * Binding of layout fb_popup_red_package.xml: the views the code reaches by field and its variable RedPackagePopup.
 */
public abstract class FbPopupRedPackageBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fruit.biz.location.widget.RedPackageRecyclerView couponList;

    @NonNull
    public final android.widget.ImageView topImage;

    /**
     * Set by setRedPackagePopup; it stays null until that setter has been called.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.location.popup.RedPackagePopup mRedPackagePopup;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * arrive already cast from the subclass's mapBindings result.
     */
    protected FbPopupRedPackageBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.fruit.biz.location.widget.RedPackageRecyclerView couponList, android.widget.ImageView topImage) {
        super(bindingComponent, root, localFieldCount);
        this.couponList = couponList;
        this.topImage = topImage;
    }

    /**
     * The implementation stores the value, marks the binding dirty and requests a rebind.
     */
    public abstract void setRedPackagePopup(@Nullable com.melrevan.android.fruit.biz.location.popup.RedPackagePopup redPackagePopup);

    @Nullable
    public com.melrevan.android.fruit.biz.location.popup.RedPackagePopup getRedPackagePopup() {
        return mRedPackagePopup;
    }

    @NonNull
    public static FbPopupRedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the abstract type; the object is the concrete subclass that DataBindingUtil
        // creates for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_red_package, root, attachToRoot);
    }

    @NonNull
    public static FbPopupRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_red_package, null, false);
    }

    public static FbPopupRedPackageBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
