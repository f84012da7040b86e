/*
 * A waiting popup that cannot be dismissed by the user, with a looping Lottie animation and a
 * ten-second countdown. showDialog displays it, which triggers onShow, which starts a timer
 * registered with TimerManager under a fixed key. Each tick updates the seconds label, and at zero
 * the timer is removed and the dialog dismisses itself once. dismiss removes the timer before
 * closing, so a closed dialog stops receiving ticks.
 */
package com.melrevan.android.fruit.project.order.refund.dialog;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.good.api.timer.countdown.Timer;
import com.melrevan.android.good.api.timer.countdown.TimerManager;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.WaitRefundReturnBinding;

import java.util.concurrent.atomic.AtomicBoolean;

public class WaitRefundReturnDialog extends CenterPopupView {

    /**
     * The countdown length is 10,000 ms, which matches the initial "10s" label set in startTask.
     */
    private final int countDownMillis = 1000 * 10;
    /**
     * This flag ensures onCountDownFinish runs at most once per countdown. startTask resets it.
     */
    private AtomicBoolean finished = new AtomicBoolean(false);

    WaitRefundReturnBinding binding;

    public WaitRefundReturnDialog(Context context) {
        super(context);
    }

    public WaitRefundReturnDialog showDialog() {
        // Back press, outside touch, drag and auto-dismiss are all disabled, so only the countdown
        // or an explicit dismiss call closes the popup.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .isViewMode(true)
                .hasShadowBg(false)
                .autoDismiss(false)
                .isClickThrough(false)
                .asCustom(this)
                .show();
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_wait_refund_return;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());

        // The animation is loaded by asset name, so the json file must exist in the app's assets.
        binding.lottieLoading.setAnimation("pgd_loading.json");
        binding.lottieLoading.loop(true);
        binding.lottieLoading.playAnimation();
    }

    @Override
    protected void onShow() {
        super.onShow();
        startTask();
    }

    public void startTask() {
        // Removing by the shared key first means a restart does not leave an earlier timer
        // running. The key is the same for every instance of this class.
        removeTask();
        finished.set(false);
        binding.tvCountDown.setText("10s");

        // The deadline is the fixed current time plus ten seconds, converted to the time string
        // that the Timer counts down to.
        final String timeLimit = TimeUtils.timeStamp2Time(SystemTime.getFixedCurrTime() + countDownMillis);

        Timer timerRegister = new Timer(getContext(), timeLimit, new Timer.CallbackTimer() {
            @Override
            public void call(Timer timer) {
                // The remaining time is shown in whole seconds by integer division; for example,
                // 7000 shows "7s" and 6500 shows "6s".
                binding.tvCountDown.setText(String.format("%ss",(timer.getOriginalTime() / 1000)));
                // A tick that arrives after the popup has been dismissed also unregisters the
                // timer.
                if (timer.getOriginalTime() == 0 || isDismiss()) {
                    removeTask();
                }
                // Both the isShown check and the compareAndSet are required, so finishing only
                // happens while the popup is visible, and only once.
                if (timer.getOriginalTime() == 0 && isShown() && finished.compareAndSet(false, true)) {
                    onCountDownFinish();
                }
            }
        });
        TimerManager.getInstance().addTimer("WaitRefundReturnDialog", timerRegister);
    }

    public void onCountDownFinish() {
        dismiss();
    }

    public void removeTask() {
        TimerManager.getInstance().removeTimer("WaitRefundReturnDialog");
    }

    @Override
    public void dismiss() {
        // The timer is removed before the parent's dismiss runs, so no later tick writes to the
        // closing view.
        removeTask();
        super.dismiss();
    }
}
