/*
 * Data-binding class for the common alert dialog layout. It has no bound views. inflate and bind
 * obtain the binding object for that layout through DataBindingUtil.
 */
package com.melrevan.android.componentservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.componentservice.R;

/**
 * Binding of layout common_alert_dialog_layout.xml (the dialog's container, no bound views).
 */
public abstract class CommonAlertDialogLayoutBinding extends ViewDataBinding {

    protected CommonAlertDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CommonAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root. With false, root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.common_alert_dialog_layout, root, attachToRoot);
    }

    public static CommonAlertDialogLayoutBinding bind(@NonNull View view) {
        // Gets the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
