/*
 * Abstract binding for layout pc_popup_order_pay_channel, holding its four views and one variable,
 * the popup that owns the layout. A subclass supplies setBaseOrderPayChannelPopup, and the getter
 * here reads mBaseOrderPayChannelPopup back. The inflate overloads create the binding from the
 * layout resource, and bind attaches to a view already inflated from it.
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

/** Binding of layout pc_popup_order_pay_channel. */
public abstract class OrderPayChannelPopupBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.pay.center.popup.widget.HorizontalContainerLayout payContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPayChannel;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvCommitPay;
    @NonNull
    public final android.widget.TextView tvTotalAmount;
    /**
     * Null until a value is set; getBaseOrderPayChannelPopup returns whatever is currently stored,
     * possibly null.
     */
    @Nullable
    protected com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup mBaseOrderPayChannelPopup;

    /**
     * Views arrive already found, in the order payContainer, rvPayChannel, tvCommitPay,
     * tvTotalAmount. The fields are final, so the binding keeps these exact view instances for its
     * lifetime.
     */
    protected OrderPayChannelPopupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.pay.center.popup.widget.HorizontalContainerLayout payContainer, androidx.recyclerview.widget.RecyclerView rvPayChannel, com.melrevan.android.ui.text.RTextView tvCommitPay, android.widget.TextView tvTotalAmount) {
        super(bindingComponent, root, localFieldCount);
        this.payContainer = payContainer;
        this.rvPayChannel = rvPayChannel;
        this.tvCommitPay = tvCommitPay;
        this.tvTotalAmount = tvTotalAmount;
    }

    public abstract void setBaseOrderPayChannelPopup(@Nullable com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup BaseOrderPayChannelPopup);

    @Nullable
    public com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup getBaseOrderPayChannelPopup() {
        return mBaseOrderPayChannelPopup;
    }

    @NonNull
    public static OrderPayChannelPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_popup_order_pay_channel, root, attachToRoot);
    }

    @NonNull
    public static OrderPayChannelPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and must
        // be added to a view hierarchy by the caller.
        return DataBindingUtil.inflate(inflater, R.layout.pc_popup_order_pay_channel, null, false);
    }

    public static OrderPayChannelPopupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
