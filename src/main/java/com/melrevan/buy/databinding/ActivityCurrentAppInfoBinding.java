/*
 * Typed access to the activity_current_app_info layout: two TextViews, tvChannel and tvAppVersion,
 * as final fields and no layout variables. The subclass supplies both views to the protected
 * constructor after mapBindings. The static methods inflate through DataBindingUtil with the
 * layout id, or bind an existing root.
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
 * Binding of layout activity_current_app_info.xml: the views the code reaches by field.
 */
public abstract class ActivityCurrentAppInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvChannel;

    @NonNull
    public final android.widget.TextView tvAppVersion;

    protected ActivityCurrentAppInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvChannel, android.widget.TextView tvAppVersion) {
        super(bindingComponent, root, localFieldCount);
        this.tvChannel = tvChannel;
        this.tvAppVersion = tvAppVersion;
    }

    /**
     * Passing attachToRoot false with a non-null parent still applies the parent's layout
     * parameters without adding the view to it.
     */
    @NonNull
    public static ActivityCurrentAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_current_app_info, root, attachToRoot);
    }

    @NonNull
    public static ActivityCurrentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_current_app_info, null, false);
    }

    public static ActivityCurrentAppInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
