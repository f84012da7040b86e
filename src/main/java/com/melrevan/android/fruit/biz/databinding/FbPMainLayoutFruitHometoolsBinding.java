/*
 * Abstract base that exposes five views of layout fb_p_main_layout_fruit_hometools as final
 * fields, among them the coupon frame, the coupon count, the address and the store name texts. It
 * carries one bindable variable, a FruitHomeToolsLayout. A subclass resolves the views, passes
 * them into the constructor and implements the setter. The getter returns the protected field that
 * the setter assigns.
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
 * Binding of layout fb_p_main_layout_fruit_hometools.xml: the views the code reaches by field and its variables.
 */
public abstract class FbPMainLayoutFruitHometoolsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout couponView;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvCouponCount;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvAddress;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvStoreName;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView qrCodeView;

    @Bindable
    protected com.melrevan.android.fruit.biz.widget.FruitHomeToolsLayout fruitHomeToolsLayout;

    protected FbPMainLayoutFruitHometoolsBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout couponView, com.melrevan.android.ui.text.RTextView tvCouponCount, com.melrevan.android.ui.text.RTextView tvAddress, com.melrevan.android.ui.text.RTextView tvStoreName, com.melrevan.android.ui.text.RTextView qrCodeView) {
        // The base class uses localFieldCount to size its tracking of observable fields.
        super(bindingComponent, root, localFieldCount);
        this.couponView = couponView;
        this.tvCouponCount = tvCouponCount;
        this.tvAddress = tvAddress;
        this.tvStoreName = tvStoreName;
        this.qrCodeView = qrCodeView;
    }

    /**
     * Abstract, so marking bindings dirty and scheduling a rebind is left to the subclass.
     */
    public abstract void setFruitHomeToolsLayout(@Nullable com.melrevan.android.fruit.biz.widget.FruitHomeToolsLayout fruitHomeToolsLayout);

    @Nullable
    public com.melrevan.android.fruit.biz.widget.FruitHomeToolsLayout getFruitHomeToolsLayout() {
        return fruitHomeToolsLayout;
    }

    @NonNull
    public static FbPMainLayoutFruitHometoolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root only provides
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_layout_fruit_hometools, root, attachToRoot);
    }

    @NonNull
    public static FbPMainLayoutFruitHometoolsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_layout_fruit_hometools, null, false);
    }

    public static FbPMainLayoutFruitHometoolsBinding bind(@NonNull View view) {
        // Reuses any binding already tagged on view before mapping it as a new root.
        return DataBindingUtil.bind(view);
    }
}
