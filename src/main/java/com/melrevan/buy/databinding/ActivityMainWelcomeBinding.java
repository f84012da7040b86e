/*
 * Binding for the welcome layout. It exposes no views by field and has no variables, so only the
 * root is reachable. Its static methods inflate the layout by id or wrap an existing view, and the
 * concrete subclass does the view mapping.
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
 * Binding of layout activity_main_welcome.xml: the views the code reaches by field.
 */
public abstract class ActivityMainWelcomeBinding extends ViewDataBinding {

    protected ActivityMainWelcomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityMainWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout by id and returns the matching binding subclass;
        // attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main_welcome, root, attachToRoot);
    }

    @NonNull
    public static ActivityMainWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main_welcome, null, false);
    }

    public static ActivityMainWelcomeBinding bind(@NonNull View view) {
        // Returns the binding already tagged on view if there is one, and otherwise has
        // DataBindingUtil create one.
        return DataBindingUtil.bind(view);
    }
}
