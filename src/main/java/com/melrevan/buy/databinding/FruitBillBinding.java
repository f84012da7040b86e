/*
 * Declares the typed handle for its layout, exposing one CommonStateView field and no variables.
 * Instances come from the static inflate overloads or from bind, with DataBindingUtil selecting
 * the concrete class by layout id.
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
 * Binding of layout fruit_bill.xml: the views the code reaches by field.
 */
public abstract class FruitBillBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.state.CommonStateView loadingView;

    /**
     * The single view is passed in already located and cast, and the final field keeps it for the
     * binding's lifetime.
     */
    protected FruitBillBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.state.CommonStateView loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
    }

    @NonNull
    public static FruitBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fruit_bill, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no parent-based layout
     * parameters.
     */
    @NonNull
    public static FruitBillBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fruit_bill, null, false);
    }

    /**
     * Only valid for a view inflated from this layout; it returns the binding associated with that
     * view.
     */
    public static FruitBillBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
