/*
 * Typed handle for the centred alert popup. inflate and bind go through DataBindingUtil and the
 * mappers. Callers set the title, the content, the left and right texts and the close icon through
 * the five fields.
 */
package com.melrevan.android.appui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.android.appui.R;

/** Binding of layout ui_popup_alert_center. */
public abstract class AlertCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvLeft;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * A subclass passes the five views in this parameter order: close icon, content, left, right,
     * title.
     */
    protected AlertCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView closeIcon, android.widget.TextView tvContent, android.widget.TextView tvLeft, android.widget.TextView tvRight, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AlertCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and attaches only if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.ui_popup_alert_center, root, attachToRoot);
    }

    @NonNull
    public static AlertCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches binding.getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.ui_popup_alert_center, null, false);
    }

    public static AlertCenterBinding bind(@NonNull View view) {
        // Reuses the view's binding if it has one, otherwise creates one.
        return DataBindingUtil.bind(view);
    }
}
