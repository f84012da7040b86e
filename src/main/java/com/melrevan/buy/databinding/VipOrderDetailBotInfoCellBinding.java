/*
 * Abstract binding for the bot-info cell, holding three TextViews that the constructor sets once.
 * The static inflate overloads create the views from R.layout.vip_order_detail_bot_info_cell
 * through DataBindingUtil, and bind wraps an existing view of that layout.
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
 * Binding of layout vip_order_detail_bot_info_cell.xml: the views the code reaches by field.
 */
public abstract class VipOrderDetailBotInfoCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvData;

    @NonNull
    public final android.widget.TextView tvCopy;

    protected VipOrderDetailBotInfoCellBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvDesc, android.widget.TextView tvData, android.widget.TextView tvCopy) {
        super(bindingComponent, root, localFieldCount);
        this.tvDesc = tvDesc;
        this.tvData = tvData;
        this.tvCopy = tvCopy;
    }

    @NonNull
    public static VipOrderDetailBotInfoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_order_detail_bot_info_cell, root, attachToRoot);
    }

    @NonNull
    public static VipOrderDetailBotInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_order_detail_bot_info_cell, null, false);
    }

    /**
     * view must be the root of this layout; DataBindingUtil.bind returns a binding already
     * attached to it rather than creating a second one.
     */
    public static VipOrderDetailBotInfoCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
