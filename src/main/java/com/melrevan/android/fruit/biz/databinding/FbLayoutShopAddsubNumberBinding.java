/*
 * Declares the views and the one variable of the add/subtract number layout: an EditText field and
 * a bindable NumberLayout. The class is abstract, so inflate and bind return the concrete binding
 * DataBindingUtil builds for this layout, which implements setNumberLayout.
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
 * Binding of layout fb_layout_shop_addsub_number.xml: the views the code reaches by field and its variables.
 */
public abstract class FbLayoutShopAddsubNumberBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etNumber;

    /**
     * Starts null; getNumberLayout returns what the concrete setter last stored, so it may still
     * be null.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout numberLayout;

    /**
     * localFieldCount tells the base class how many observable fields the concrete binding
     * watches, and etNumber arrives already looked up from the root.
     */
    protected FbLayoutShopAddsubNumberBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText etNumber) {
        super(bindingComponent, root, localFieldCount);
        this.etNumber = etNumber;
    }

    public abstract void setNumberLayout(@Nullable com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout numberLayout);

    @Nullable
    public com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout getNumberLayout() {
        return numberLayout;
    }

    @NonNull
    public static FbLayoutShopAddsubNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_shop_addsub_number, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutShopAddsubNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_shop_addsub_number, null, false);
    }

    public static FbLayoutShopAddsubNumberBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
