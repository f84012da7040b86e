/*
 * Declares the binding type for layout op_fru_p_activity_refund_goods_detail, with four mapped
 * views as final fields and one bindable variable, mClickEvent, of type
 * DmRefundGoodsDetailActivity. Two of the fields use the project's GoodsRefundRatioView and
 * GoodsRefundReasonView widgets. A concrete subclass passes the views to the protected constructor
 * and implements setClickEvent. Because this class is abstract, inflate and bind always hand back
 * such a subclass through DataBindingUtil.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_fru_p_activity_refund_goods_detail.xml: the views the code reaches by field and its variable clickEvent.
 */
public abstract class OpFruPActivityRefundGoodsDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView applyButton;

    @NonNull
    public final android.widget.LinearLayout goodsContainer;

    @NonNull
    public final com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView refundRatioView;

    @NonNull
    public final com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundReasonView refundReasonView;

    /**
     * Null until setClickEvent is called; getClickEvent returns it exactly as stored.
     */
    @Bindable
    protected com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity mClickEvent;

    /**
     * The caller passes each view already cast to its declared type. localFieldCount tells the
     * base class how many observable fields the subclass watches.
     */
    protected OpFruPActivityRefundGoodsDetailBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView applyButton, android.widget.LinearLayout goodsContainer, com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView refundRatioView, com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundReasonView refundReasonView) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.goodsContainer = goodsContainer;
        this.refundRatioView = refundRatioView;
        this.refundReasonView = refundReasonView;
    }

    /**
     * May receive null, as the annotation allows; getClickEvent then returns null.
     */
    public abstract void setClickEvent(@Nullable com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity clickEvent);

    @Nullable
    public com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity getClickEvent() {
        return mClickEvent;
    }

    @NonNull
    public static OpFruPActivityRefundGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_activity_refund_goods_detail, root, attachToRoot);
    }

    @NonNull
    public static OpFruPActivityRefundGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_activity_refund_goods_detail, null, false);
    }

    public static OpFruPActivityRefundGoodsDetailBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; the result type is inferred from the return
        // type.
        return DataBindingUtil.bind(view);
    }
}
