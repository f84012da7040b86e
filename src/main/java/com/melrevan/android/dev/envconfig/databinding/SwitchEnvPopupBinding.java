/*
 * Abstract binding for the environment switch popup, exposing its three environment text views as
 * public final fields filled by a concrete subclass. The static inflate overloads and bind obtain
 * that subclass through DataBindingUtil for popup_switch_env_view. The inflate that takes only an
 * inflater is shorthand for no parent and no attaching.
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

/** Binding of layout popup_switch_env_view. */
public abstract class SwitchEnvPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView proEnvView;
    @NonNull
    public final android.widget.TextView testEnvView;
    @NonNull
    public final android.widget.TextView uatEnvView;

    /**
     * Views arrive in pro, test, uat order and are stored as given, and localFieldCount is
     * forwarded to ViewDataBinding.
     */
    protected SwitchEnvPopupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView proEnvView, android.widget.TextView testEnvView, android.widget.TextView uatEnvView) {
        super(bindingComponent, root, localFieldCount);
        this.proEnvView = proEnvView;
        this.testEnvView = testEnvView;
        this.uatEnvView = uatEnvView;
    }

    @NonNull
    public static SwitchEnvPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_switch_env_view, root, attachToRoot);
    }

    @NonNull
    public static SwitchEnvPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_switch_env_view, null, false);
    }

    public static SwitchEnvPopupBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return DataBindingUtil.bind(view);
    }
}
