/*
 * Abstract binding for the gray-host mode popup, holding its three text views as public final
 * fields that a concrete subclass fills once in the constructor. The static inflate and bind
 * methods go through DataBindingUtil with popup_switch_gray_host_model, so the returned object is
 * a concrete subclass typed as this class.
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

/** Binding of layout popup_switch_gray_host_model. */
public abstract class GrayHostModePopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView configGrayHostView;
    @NonNull
    public final android.widget.TextView grayHostView;
    @NonNull
    public final android.widget.TextView nonGrayHostView;

    /**
     * Subclasses must pass the views in this parameter order. They are stored as given, and
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected GrayHostModePopupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView configGrayHostView, android.widget.TextView grayHostView, android.widget.TextView nonGrayHostView) {
        super(bindingComponent, root, localFieldCount);
        this.configGrayHostView = configGrayHostView;
        this.grayHostView = grayHostView;
        this.nonGrayHostView = nonGrayHostView;
    }

    @NonNull
    public static GrayHostModePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_switch_gray_host_model, root, attachToRoot);
    }

    @NonNull
    public static GrayHostModePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return DataBindingUtil.inflate(inflater, R.layout.popup_switch_gray_host_model, null, false);
    }

    public static GrayHostModePopupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
