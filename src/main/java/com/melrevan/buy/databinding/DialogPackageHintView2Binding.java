/*
 * Entry points for the second package-hint dialog layout, which exposes no views by field and no
 * variables. The inflate overloads and bind pass the layout id or view to DataBindingUtil, which
 * returns the concrete subclass.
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
 * Binding of layout dialog_package_hint_view2.xml: the views the code reaches by field.
 */
public abstract class DialogPackageHintView2Binding extends ViewDataBinding {

    /**
     * Only forwards to the base class, since there are no view fields to store.
     */
    protected DialogPackageHintView2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates under root; with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static DialogPackageHintView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_package_hint_view2, root, attachToRoot);
    }

    /**
     * Leaves the new hierarchy without a parent for the caller to place.
     */
    @NonNull
    public static DialogPackageHintView2Binding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_package_hint_view2, null, false);
    }

    /**
     * Attaches a binding to a view already inflated from this layout.
     */
    public static DialogPackageHintView2Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
