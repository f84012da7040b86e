/*
 * A countdown banner for an order awaiting payment, built on BaseTimerCountDownHandler with this
 * layout. showValue sets the title and hands the expiry to the base timer, which drives
 * updateCountdown and onCountdownFinished. The finish listener fires only when a running countdown
 * ends, not when the expiry was empty or already past.
 */
package com.melrevan.android.fruit.project.orderdetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.good.api.timer.BaseTimerCountDownHandler;
import com.melrevan.android.good.api.timer.countdown.Timer;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderDetailWaitPaytimeBinding;

public class WaitPayTimerCountDownHandler extends BaseTimerCountDownHandler<OrderDetailWaitPaytimeBinding> {

    private final static String TAG = WaitPayTimerCountDownHandler.class.getName();
    private OnFinishCountDownTimeListener onFinishCountDownTimeListener;

    public WaitPayTimerCountDownHandler(Context context) {
        super(context);
    }
    public WaitPayTimerCountDownHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.op_fru_p_order_detail_wait_paytime;
    }

    @Override
    protected void updateCountdown(long remainTime) {
        // remainTime is in milliseconds and is divided down to whole seconds for Timer.format,
        // e.g. 90500 ms becomes 90.
        binding.tvCountDown.setText(Timer.format((remainTime / 1000), true));
    }

    @Override
    protected void onCountdownFinished() {
        updateFinishState(true);
    }

    /**
     * Shows the banner in its finished form with the countdown text hidden. isFinish decides
     * whether the listener is told.
     */
    private void updateFinishState(boolean isFinish) {
        setVisibility(View.VISIBLE);
        binding.tvCountDown.setVisibility(View.GONE);

        if (onFinishCountDownTimeListener != null && isFinish) {
            onFinishCountDownTimeListener.onFinishCountDownTime();
        }
    }

    public void setOnFinishCountDownTimeListener(OnFinishCountDownTimeListener onFinishCountDownTimeListener) {
        this.onFinishCountDownTimeListener = onFinishCountDownTimeListener;
    }

    public void showValue(String statusTitle, String expireTime) {

        // A past expiry is cleared first, so the base timer receives "" and the finished state
        // below is shown instead of a countdown.
        if (Timer.isExpire(expireTime)) {
            expireTime = "";
        }
        super.setExpTime(TAG, expireTime);
        binding.tvStatusTitle.setText(statusTitle);


        //倒计时时间为空时直接显示结束状态，不回调
        if (TextUtils.isEmpty(expireTime)) {
            updateFinishState(false);
        }
    }

    public void showValue(String statusTitle) {
        showValue(statusTitle, "");
    }

    /**
     * 倒计时完成回调
     */
    public interface OnFinishCountDownTimeListener {
        void onFinishCountDownTime();
    }
}
