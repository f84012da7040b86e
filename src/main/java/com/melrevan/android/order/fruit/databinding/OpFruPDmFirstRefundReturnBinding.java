/*
 * Holds references to the seven views of the first refund return dialog layout and the nullable
 * dialog object bound as its variable. A concrete subclass hands over the views and implements the
 * setter. The static inflate and bind methods go through DataBindingUtil, so the subclass
 * registered for the layout is the one instantiated.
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

/** Binding of layout op_fru_p_dm_first_refund_return. */
public abstract class OpFruPDmFirstRefundReturnBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvContact;
    @NonNull
    public final android.widget.TextView tvRefundHistoryAmount;
    @NonNull
    public final android.widget.TextView tvRefundHistoryCount;
    @NonNull
    public final android.widget.TextView tvRefundHistoryTotal;
    @NonNull
    public final android.widget.TextView tvRefundTitle;
    @Nullable
    protected com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog mDmFirstRefundReturnDialog;

    protected OpFruPDmFirstRefundReturnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvConfirm, android.widget.TextView tvContact, android.widget.TextView tvRefundHistoryAmount, android.widget.TextView tvRefundHistoryCount, android.widget.TextView tvRefundHistoryTotal, android.widget.TextView tvRefundTitle) {
        // localFieldCount tells the base class how many observable fields the subclass watches.
        // Each view field is final and set only here.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvContact = tvContact;
        this.tvRefundHistoryAmount = tvRefundHistoryAmount;
        this.tvRefundHistoryCount = tvRefundHistoryCount;
        this.tvRefundHistoryTotal = tvRefundHistoryTotal;
        this.tvRefundTitle = tvRefundTitle;
    }

    /**
     * getDmFirstRefundReturnDialog reads mDmFirstRefundReturnDialog, so it sees this value only if
     * the implementation stores it in that field.
     */
    public abstract void setDmFirstRefundReturnDialog(@Nullable com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog DmFirstRefundReturnDialog);

    @Nullable
    public com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog getDmFirstRefundReturnDialog() {
        return mDmFirstRefundReturnDialog;
    }

    @NonNull
    public static OpFruPDmFirstRefundReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root is used only to resolve layout params and the view is not
        // added to it.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_dm_first_refund_return, root, attachToRoot);
    }

    @NonNull
    public static OpFruPDmFirstRefundReturnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout params are not applied to any
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_dm_first_refund_return, null, false);
    }

    public static OpFruPDmFirstRefundReturnBinding bind(@NonNull View view) {
        // Expects the root view of this layout, since the result is returned as this binding type.
        return DataBindingUtil.bind(view);
    }
}
