/*
 * Gives callers a typed handle on the acti_app_order_detail layout, which exposes no views or
 * variables by field. The static inflate methods create the view tree and the binding together
 * through DataBindingUtil, and bind attaches to a root that is already inflated. The concrete
 * subclass supplies the rebinding logic.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout acti_app_order_detail.xml: the views the code reaches by field.
 */
public abstract class ActiAppOrderDetailBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    protected ActiAppOrderDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActiAppOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.acti_app_order_detail, root, attachToRoot);
    }

    @NonNull
    public static ActiAppOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.acti_app_order_detail, null, false);
    }

    public static ActiAppOrderDetailBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
