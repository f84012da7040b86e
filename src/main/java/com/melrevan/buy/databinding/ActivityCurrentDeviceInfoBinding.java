/*
 * Typed access to the activity_current_device_info layout: three TextViews (tvSystemVersion,
 * tvDeviceModel, tvScreenResolution) as final fields and no layout variables. The subclass hands
 * the views to the protected constructor in tag order after mapBindings. The static inflate
 * methods create the view tree and the binding in one call through DataBindingUtil, and bind wraps
 * a root already inflated from this layout.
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
 * Binding of layout activity_current_device_info.xml: the views the code reaches by field.
 */
public abstract class ActivityCurrentDeviceInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvSystemVersion;

    @NonNull
    public final android.widget.TextView tvDeviceModel;

    @NonNull
    public final android.widget.TextView tvScreenResolution;

    /**
     * localFieldCount sizes the table of watched observable fields; the subclass passes 0.
     */
    protected ActivityCurrentDeviceInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvSystemVersion, android.widget.TextView tvDeviceModel, android.widget.TextView tvScreenResolution) {
        super(bindingComponent, root, localFieldCount);
        this.tvSystemVersion = tvSystemVersion;
        this.tvDeviceModel = tvDeviceModel;
        this.tvScreenResolution = tvScreenResolution;
    }

    @NonNull
    public static ActivityCurrentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_current_device_info, root, attachToRoot);
    }

    @NonNull
    public static ActivityCurrentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_current_device_info, null, false);
    }

    /**
     * Returns the binding already attached to the view if there is one, and otherwise creates one.
     */
    public static ActivityCurrentDeviceInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
