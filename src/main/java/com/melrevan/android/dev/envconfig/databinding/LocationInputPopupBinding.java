/*
 * Abstract binding for the location input popup, with five text fields and a confirm button
 * exposed as public final fields set once by a concrete subclass's constructor. Instances come
 * from the static inflate methods, or from bind on an already inflated view, all routed through
 * DataBindingUtil with popup_location_input.
 */
package com.melrevan.android.dev.envconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout popup_location_input. */
public abstract class LocationInputPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText input1;
    @NonNull
    public final android.widget.EditText input2;
    @NonNull
    public final android.widget.EditText input3;
    @NonNull
    public final android.widget.EditText input4;
    @NonNull
    public final android.widget.EditText input5;
    @NonNull
    public final android.widget.TextView confirmButton;

    /**
     * The parameter order puts the confirm button first and then input1 to input5, unlike the
     * field order above, and subclasses must follow this order.
     */
    protected LocationInputPopupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView confirmButton, android.widget.EditText input1, android.widget.EditText input2, android.widget.EditText input3, android.widget.EditText input4, android.widget.EditText input5) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
    }

    @NonNull
    public static LocationInputPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, its layout params apply to the popup's root view, and attachToRoot
        // decides whether the view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.popup_location_input, root, attachToRoot);
    }

    @NonNull
    public static LocationInputPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_location_input, null, false);
    }

    public static LocationInputPopupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
