/*
 * Abstract binding that exposes six views of the order-status cell as final fields, with static
 * entry points for creating or attaching it. inflate builds the view tree from
 * R.layout.vip_item_order_status_cell through DataBindingUtil, which creates the binding object.
 * bind does the same for a view that is already inflated.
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
 * Binding of layout vip_item_order_status_cell.xml: the views the code reaches by field.
 */
public abstract class VipItemOrderStatusCellBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View statusMarker;

    @NonNull
    public final android.widget.ImageView ivStatusIcon;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.view.View async;

    protected VipItemOrderStatusCellBinding(Object bindingComponent, View root, int localFieldCount, android.view.View statusMarker, android.widget.ImageView ivStatusIcon, android.widget.TextView tvStatus, android.widget.TextView tvDesc, android.widget.TextView tvTime, android.view.View async) {
        // Each field is assigned once here and never changes; the subclass supplies the views
        // already cast to the declared types.
        super(bindingComponent, root, localFieldCount);
        this.statusMarker = statusMarker;
        this.ivStatusIcon = ivStatusIcon;
        this.tvStatus = tvStatus;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.async = async;
    }

    @NonNull
    public static VipItemOrderStatusCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_item_order_status_cell, root, attachToRoot);
    }

    @NonNull
    public static VipItemOrderStatusCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_item_order_status_cell, null, false);
    }

    public static VipItemOrderStatusCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
