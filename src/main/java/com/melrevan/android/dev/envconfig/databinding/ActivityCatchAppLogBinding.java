/*
 * Gives typed access to the one TextView of its layout, and creates the binding by inflating that
 * layout or by binding a view already made from it.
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

/** Binding of layout activity_catch_app_log. */
public abstract class ActivityCatchAppLogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * ActivityCatchAppLogBindingImpl calls this with localFieldCount 0 and the TextView it found
     * by id.
     */
    protected ActivityCatchAppLogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityCatchAppLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_catch_app_log, root, attachToRoot);
    }

    @NonNull
    public static ActivityCatchAppLogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller gets a detached root view and places it itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_catch_app_log, null, false);
    }

    /**
     * Expects a view inflated from this layout.
     */
    public static ActivityCatchAppLogBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
