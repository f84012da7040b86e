/*
 * Typed access to the activity_exp_refund_succ layout: four TextViews and a LinearLayout as final
 * fields, plus one variable, the RefundExpSuccActivity that receives the layout's clicks. The
 * subclass supplies the five views in tag order through the protected constructor. It keeps the
 * variable in the protected field through the abstract setter, which lets it flag a rebind, and
 * the getter returns whatever was last set, or null. The static methods inflate or bind through
 * DataBindingUtil.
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
 * Binding of layout activity_exp_refund_succ.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityExpRefundSuccBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvRefundInfo;

    @NonNull
    public final android.widget.TextView tvApplyInfo;

    /**
     * This is a container, not a text view; the subclass attaches a click handler to it.
     */
    @NonNull
    public final android.widget.LinearLayout layoutBalance;

    @NonNull
    public final android.widget.TextView tvGoToSee;

    @NonNull
    public final android.widget.TextView tvGoToOrderDetail;

    /**
     * Null until setRefundExpSuccActivity runs; the subclass reads it during each pass.
     */
    @Bindable
    protected com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity mRefundExpSuccActivity;

    protected ActivityExpRefundSuccBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvRefundInfo, android.widget.TextView tvApplyInfo, android.widget.LinearLayout layoutBalance, android.widget.TextView tvGoToSee, android.widget.TextView tvGoToOrderDetail) {
        super(bindingComponent, root, localFieldCount);
        this.tvRefundInfo = tvRefundInfo;
        this.tvApplyInfo = tvApplyInfo;
        this.layoutBalance = layoutBalance;
        this.tvGoToSee = tvGoToSee;
        this.tvGoToOrderDetail = tvGoToOrderDetail;
    }

    /**
     * Implementations record the activity, mark it dirty and request a pass that rewires the click
     * handlers.
     */
    public abstract void setRefundExpSuccActivity(@Nullable com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity refundExpSuccActivity);

    @Nullable
    public com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity getRefundExpSuccActivity() {
        return mRefundExpSuccActivity;
    }

    @NonNull
    public static ActivityExpRefundSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exp_refund_succ, root, attachToRoot);
    }

    @NonNull
    public static ActivityExpRefundSuccBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_exp_refund_succ, null, false);
    }

    public static ActivityExpRefundSuccBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
