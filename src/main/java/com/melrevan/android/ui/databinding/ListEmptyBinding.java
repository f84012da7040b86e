/*
 * Typed access to the three views with ids in the empty-list layout: an action text, an image and
 * a title. The inflate methods create the layout through DataBindingUtil, which returns the
 * concrete binding for it. bind wraps a view already inflated from that layout. The fields are
 * final and set once by the subclass constructor.
 */
package com.melrevan.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.android.ui.R;

/** Binding of layout ui_layout_list_empty. */
public abstract class ListEmptyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;

    protected ListEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView actionButton, android.widget.ImageView imageView, android.widget.TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @NonNull
    public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ui_layout_list_empty, root, attachToRoot);
    }

    @NonNull
    public static ListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.ui_layout_list_empty, null, false);
    }

    public static ListEmptyBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
