/*
 * Holds the map container and the refresh-location image of the delivery map cell layout, along
 * with the nullable cell object bound as its variable. A subclass provides the views and the
 * setter. The static inflate and bind methods obtain instances through DataBindingUtil.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout op_fru_p_order_detail_delivery_map_cell. */
public abstract class OpFruPOrderDetailDeliveryMapCellBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flMap;
    @NonNull
    public final android.widget.ImageView ivRefreshLocation;
    @Nullable
    protected com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell mDeliveryMapCell;

    protected OpFruPOrderDetailDeliveryMapCellBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.FrameLayout flMap, android.widget.ImageView ivRefreshLocation) {
        // Both view references are final and fixed at construction.
        super(bindingComponent, root, localFieldCount);
        this.flMap = flMap;
        this.ivRefreshLocation = ivRefreshLocation;
    }

    /**
     * getDeliveryMapCell reads mDeliveryMapCell, so it reflects this call only when the
     * implementation assigns that field.
     */
    public abstract void setDeliveryMapCell(@Nullable com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell DeliveryMapCell);

    @Nullable
    public com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell getDeliveryMapCell() {
        return mDeliveryMapCell;
    }

    @NonNull
    public static OpFruPOrderDetailDeliveryMapCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used for layout params, and it receives the inflated view only when attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_delivery_map_cell, root, attachToRoot);
    }

    @NonNull
    public static OpFruPOrderDetailDeliveryMapCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params on the layout's root element are ignored.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_delivery_map_cell, null, false);
    }

    public static OpFruPOrderDetailDeliveryMapCellBinding bind(@NonNull View view) {
        // Must receive the root view of this layout, since the result is returned as this binding
        // type.
        return DataBindingUtil.bind(view);
    }
}
