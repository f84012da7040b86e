/*
 * Holds the confirm text, price info list and two amount text views of the refund max amount popup
 * layout, plus the nullable popup object bound as its variable. A subclass passes the views in and
 * implements the setter. The static inflate and bind methods obtain instances through
 * DataBindingUtil.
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

/** Binding of layout op_fru_p_pop_refund_max_amount. */
public abstract class OpFruPPopRefundMaxAmountBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPriceInfo;
    @NonNull
    public final android.widget.TextView tvMaxRefundAmount;
    @NonNull
    public final android.widget.TextView tvRefundAmountKey;
    @Nullable
    protected com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop mRefundMaxRefundAmountPop;

    protected OpFruPPopRefundMaxAmountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvConfirm, androidx.recyclerview.widget.RecyclerView rvPriceInfo, android.widget.TextView tvMaxRefundAmount, android.widget.TextView tvRefundAmountKey) {
        // The four view fields are final and assigned once here.
        super(bindingComponent, root, localFieldCount);
        this.tvConfirm = tvConfirm;
        this.rvPriceInfo = rvPriceInfo;
        this.tvMaxRefundAmount = tvMaxRefundAmount;
        this.tvRefundAmountKey = tvRefundAmountKey;
    }

    /**
     * getRefundMaxRefundAmountPop reads mRefundMaxRefundAmountPop, so it shows this value only if
     * the implementation writes that field.
     */
    public abstract void setRefundMaxRefundAmountPop(@Nullable com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop RefundMaxRefundAmountPop);

    @Nullable
    public com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop getRefundMaxRefundAmountPop() {
        return mRefundMaxRefundAmountPop;
    }

    @NonNull
    public static OpFruPPopRefundMaxAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout params and the view stays
        // detached.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_pop_refund_max_amount, root, attachToRoot);
    }

    @NonNull
    public static OpFruPPopRefundMaxAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, layout params declared on the root element are dropped.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_pop_refund_max_amount, null, false);
    }

    public static OpFruPPopRefundMaxAmountBinding bind(@NonNull View view) {
        // Pass this layout's root view, because the result is returned as this binding type.
        return DataBindingUtil.bind(view);
    }
}
