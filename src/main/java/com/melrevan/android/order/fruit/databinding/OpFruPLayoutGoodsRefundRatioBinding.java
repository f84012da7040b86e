/*
 * Holds the seek bar and three text views of the goods refund ratio layout, together with the
 * nullable ratio widget bound as its variable. A subclass supplies the views and the setter body.
 * Instances come from the static inflate and bind methods, which delegate to DataBindingUtil.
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

/** Binding of layout op_fru_p_layout_goods_refund_ratio. */
public abstract class OpFruPLayoutGoodsRefundRatioBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.SeekBar seekBarRefundRatio;
    @NonNull
    public final android.widget.TextView tvRefundAmount;
    @NonNull
    public final android.widget.TextView tvRefundRatio;
    @NonNull
    public final android.widget.TextView tvShowRefundAmountDetail;
    @Nullable
    protected com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView mGoodsRefundRatioView;

    protected OpFruPLayoutGoodsRefundRatioBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.SeekBar seekBarRefundRatio, android.widget.TextView tvRefundAmount, android.widget.TextView tvRefundRatio, android.widget.TextView tvShowRefundAmountDetail) {
        // The four view references are final and assigned only here. localFieldCount goes to the
        // base class unchanged.
        super(bindingComponent, root, localFieldCount);
        this.seekBarRefundRatio = seekBarRefundRatio;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundRatio = tvRefundRatio;
        this.tvShowRefundAmountDetail = tvShowRefundAmountDetail;
    }

    /**
     * getGoodsRefundRatioView returns mGoodsRefundRatioView, so it reflects this call only if the
     * implementation writes that field.
     */
    public abstract void setGoodsRefundRatioView(@Nullable com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView GoodsRefundRatioView);

    @Nullable
    public com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView getGoodsRefundRatioView() {
        return mGoodsRefundRatioView;
    }

    @NonNull
    public static OpFruPLayoutGoodsRefundRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A true attachToRoot adds the inflated view to root. A false one uses root only for
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_layout_goods_refund_ratio, root, attachToRoot);
    }

    @NonNull
    public static OpFruPLayoutGoodsRefundRatioBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params on the layout's root element are not resolved.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_layout_goods_refund_ratio, null, false);
    }

    public static OpFruPLayoutGoodsRefundRatioBinding bind(@NonNull View view) {
        // The view passed must be the root of this layout, because the result is returned as this
        // binding type.
        return DataBindingUtil.bind(view);
    }
}
