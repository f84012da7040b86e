/*
 * Inflates or binds layout R.layout.gpf_fragment_fresh_pay_success_goods through DataBindingUtil.
 * It exposes no view fields, so callers get only the root view and what ViewDataBinding itself
 * offers.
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
 * Binding of layout gpf_fragment_fresh_pay_success_goods.xml:
 * the views the code reaches by field.
 */
public abstract class FreshPaySuccessGoodsFragmentBinding extends ViewDataBinding {

    /**
     * Takes no view arguments. Only the component, the root and the count of observed values reach
     * ViewDataBinding.
     */
    protected FreshPaySuccessGoodsFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FreshPaySuccessGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the view to root. With false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_fragment_fresh_pay_success_goods, root, attachToRoot);
    }

    @NonNull
    public static FreshPaySuccessGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_fragment_fresh_pay_success_goods, null, false);
    }

    public static FreshPaySuccessGoodsFragmentBinding bind(@NonNull View view) {
        // Reuses the binding already attached to view when one exists.
        return DataBindingUtil.bind(view);
    }
}
