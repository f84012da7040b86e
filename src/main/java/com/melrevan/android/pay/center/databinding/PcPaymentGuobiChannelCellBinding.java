/*
 * Abstract binding for layout pc_payment_guobi_channel_cell, with seven views and no variables.
 * GuobiChannelCellBinding extends it and fills these fields from the views mapBindings finds by
 * id. The static inflate and bind methods return whichever binding DataBindingUtil registers for
 * the layout.
 */
package com.melrevan.android.pay.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout pc_payment_guobi_channel_cell. */
public abstract class PcPaymentGuobiChannelCellBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView activityText;
    @NonNull
    public final android.widget.ImageView channelIcon;
    @NonNull
    public final android.widget.TextView depositText;
    @NonNull
    public final android.widget.TextView payAmountText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.Switch switchButton;

    /**
     * Parameters run activityText, channelIcon, checkBox, depositText, payAmountText,
     * switchButton, titleText, which differs from the field order above. Callers must pass views
     * in this order, as GuobiChannelCellBinding does.
     */
    protected PcPaymentGuobiChannelCellBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView activityText, android.widget.ImageView channelIcon, android.widget.CheckBox checkBox, android.widget.TextView depositText, android.widget.TextView payAmountText, android.widget.Switch switchButton, android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.activityText = activityText;
        this.channelIcon = channelIcon;
        this.checkBox = checkBox;
        this.depositText = depositText;
        this.payAmountText = payAmountText;
        this.switchButton = switchButton;
        this.titleText = titleText;
    }

    @NonNull
    public static PcPaymentGuobiChannelCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding for the freshly inflated layout; with attachToRoot false and a
        // non-null root, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.pc_payment_guobi_channel_cell, root, attachToRoot);
    }

    @NonNull
    public static PcPaymentGuobiChannelCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_payment_guobi_channel_cell, null, false);
    }

    public static PcPaymentGuobiChannelCellBinding bind(@NonNull View view) {
        // Meant for a view inflated from this layout, giving back its binding.
        return DataBindingUtil.bind(view);
    }
}
