/*
 * Declares the typed handle for the main fragment layout. It exposes no view fields and no
 * variables, so it is used only to inflate or bind that layout. The static methods hand the layout
 * id to DataBindingUtil, which selects the concrete class.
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
 * Binding of layout fragment_main.xml: the views the code reaches by field.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

    /**
     * Only the binding component, the root and the observed-field count are passed on; there are
     * no views to store.
     */
    protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main, null, false);
    }

    public static FragmentMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
