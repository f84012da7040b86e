/*
 * Abstract binding for the refund-reason dialog layout, with a close ImageView, a RecyclerView, a
 * confirm TextView and two title TextViews as final fields, plus one variable, mOnClickEvent. Code
 * obtains an instance through the inflate or bind helpers and then hands the dialog object to
 * setOnClickEvent. getOnClickEvent reads the stored field back.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout vip_refund_reason_dialog. */
public abstract class VipRefundReasonDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cancelView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Null until assigned; storing the value is left to the subclass that implements
     * setOnClickEvent.
     */
    @Nullable
    protected com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog mOnClickEvent;

    protected VipRefundReasonDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView cancelView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView btnConfirm, android.widget.TextView tvSubTitle, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cancelView = cancelView;
        this.recyclerView = recyclerView;
        this.btnConfirm = btnConfirm;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the concrete binding; the getter below returns only what that implementation
     * puts in mOnClickEvent.
     */
    public abstract void setOnClickEvent(@Nullable com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog OnClickEvent);

    @Nullable
    public com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundReasonDialog getOnClickEvent() {
        // Returns null if no dialog has been stored yet.
        return mOnClickEvent;
    }

    @NonNull
    public static VipRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through DataBindingUtil with R.layout.vip_refund_reason_dialog, so the
        // result is typed as this class.
        return DataBindingUtil.inflate(inflater, R.layout.vip_refund_reason_dialog, root, attachToRoot);
    }

    @NonNull
    public static VipRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_refund_reason_dialog, null, false);
    }

    public static VipRefundReasonDialogBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
