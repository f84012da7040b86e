/*
 * Custom layout that lets the user pick a refund share of an item's maximum refundable amount with
 * a seek bar. setData must be called first. It stores the goods, shows the maximum, installs the
 * seek bar listener and resets the labels to 0. Each progress change is snapped to a multiple of 5
 * and written through setText into two labels, the percentage and the computed amount. getProgress
 * and getRefundAmount read those labels back rather than the seek bar.
 */
package com.melrevan.android.fruit.project.order.refund.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.order.refund.listener.RefundActivityListener;
import com.melrevan.android.fruit.project.order.refund.dialog.RefundMaxRefundAmountPop;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpFruPLayoutGoodsRefundRatioBinding;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;

/**
 * 按比例选择退款金额
 */
public class GoodsRefundRatioView extends SuperLinearLayout {

    /**
     * Null until setData is called. Until then getRefundAmountByRatio treats the maximum as "0"
     * and showRefundAmountDetail does nothing.
     */
    private OrderGoodsBean orderGoodsBean;
    /**
     * Only passed on to the maximum-amount popup.
     */
    private boolean isRefund;
    private OpFruPLayoutGoodsRefundRatioBinding binding;
    //是否需要改变状态
    private RefundActivityListener refundListener;

    public GoodsRefundRatioView(Context context) {
        this(context, null);
    }

    public GoodsRefundRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_layout_goods_refund_ratio, this, true);
        binding.setGoodsRefundRatioView(this);
    }

    /**
     * 根据百分比获取退款金额
     *
     * @param refundRatio 百分比
     * @return 退款金额
     */
    public String getRefundAmountByRatio(float refundRatio) {
        // The amount is maximum × ratio / 100. For example, a maximum of "2000" at ratio 25 gives
        // 50000, then 500, returned as "500.0". If the division throws IllegalAccessException, the
        // result is "0".
        double maxRefundAmount = PriceUtils.parseDouble(orderGoodsBean != null ? orderGoodsBean.getMaxRefundAmount() : "0");
        double v = PriceUtils.mul(maxRefundAmount, refundRatio);
        try {
            double mul = PriceUtils.div(v, 100, 0);
            return String.valueOf(mul);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return String.valueOf(0);
    }

    /**
     * 点击展示退款详情
     */
    public void showRefundAmountDetail(View view) {
        if (null == orderGoodsBean) {
            return;
        }

        new XPopup.Builder(getContext()).hasShadowBg(true).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(new RefundMaxRefundAmountPop(getContext(), orderGoodsBean, isRefund))
                .show();
    }


    /**
     * orderGoodsBean must be non-null, because its maximum is read for the header text straight
     * away.
     */
    public void setData(OrderGoodsBean orderGoodsBean, boolean isRefund, RefundActivityListener refundListener) {
        this.orderGoodsBean = orderGoodsBean;
        this.refundListener = refundListener;
        this.isRefund = isRefund;

        binding.tvShowRefundAmountDetail.setText(String.format("最高可退: ¥%1$s",
                PriceUtils.parsePriceStringWithTwoDecimals(orderGoodsBean.getMaxRefundAmount())));

        binding.seekBarRefundRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!HostUtils.isHostAlive(getContext())) {
                    return;
                }
                // Multiples of 5 are shown as they are. Other values are floored to the multiple
                // below when the ratio label is empty, so 23 shows 20.
                int mode = progress % 5;
                if (mode == 0) {
                    //如果progress能被5整除，不做过多处理
                    setText(progress);
                } else {
                    String currentProgressStr = binding.tvRefundRatio.getText().toString();
                    if (TextUtils.isEmpty(currentProgressStr)) {
                        setText(progress - mode);
                        return;
                    } else {
                        //与当前显示的进度相差5及以上时先调整进度
                        float diff = progress - Float.parseFloat(currentProgressStr);
                        if (diff >= 5) {
                            progress = progress - mode;
                            setText(progress);
                        }
                        if (diff <= -5) {
                            progress = progress - mode;
                            setText(progress);
                        }

                        // Clamping keeps the snapped value inside 0..100.
                        if (progress <= 0) {
                            progress = 0;
                        }
                        if (progress >= 100) {
                            progress = 100;
                        }

                        //尾数大于3进位，否则舍去，使进度值能被5整除
                        int rem = progress % 5;
                        if (rem > 3) {
                            progress = progress + (5 - rem);
                        } else {
                            progress = progress - rem;
                        }
                        setTextDelayed(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        setText(0);
    }

    /**
     * Every update, including the initial 0, also calls isChangeStatus(false, "") on the listener.
     */
    private void setText(int progress) {
        String refundAmount = getRefundAmountByRatio(progress);
        //设置退款金额
        binding.tvRefundAmount.setText(PriceUtils.parsePriceStringWithTwoDecimals(refundAmount));
        //设置进度占比
        binding.tvRefundRatio.setText(String.valueOf(progress));
        if (refundListener != null) {
            refundListener.isChangeStatus(false, "");
        }
    }

    /**
     * 通过 post 延后设置进度文本
     */
    private void setTextDelayed(final int progress) {
        post(new Runnable() {
            @Override
            public void run() {
                setText(progress);
            }
        });
    }

    /**
     * Parses the percentage label, so it returns the last snapped value, not the raw seek bar
     * position.
     */
    public int getProgress() {
        String ratioStr = binding.tvRefundRatio.getText().toString();
        return PriceUtils.parseInt(ratioStr);
    }

    /**
     * Returns the two-decimal formatted label text, not the unformatted amount.
     */
    public String getRefundAmount() {
        return binding.tvRefundAmount.getText().toString();
    }
}
