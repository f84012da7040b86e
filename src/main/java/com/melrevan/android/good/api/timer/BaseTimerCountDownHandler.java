/*
 * Hidden layout that shows a countdown to an expiry time string. setExpTime registers a Timer
 * under a caller-given key with TimerManager and runs one tick at once. Each later tick goes to
 * updateCountdown. When the timer value reaches zero, the view hides, the timer is removed and
 * onCountdownFinished runs. An empty expiry also hides the view and removes that key's timer.
 */
package com.melrevan.android.good.api.timer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.good.api.timer.countdown.Timer;
import com.melrevan.android.good.api.timer.countdown.TimerManager;

public abstract class BaseTimerCountDownHandler<VS extends ViewBinding> extends LinearLayout {

    protected VS binding;

    public BaseTimerCountDownHandler(Context context) {
        this(context, null);
    }

    public BaseTimerCountDownHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The subclass layout is inflated and attached to this view. The binding type must match
        // that layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
        // The view stays hidden until setExpTime receives a non-empty time.
        setVisibility(GONE);
    }

    /**
     * The key names the timer in TimerManager, so removing or finishing it affects only that key.
     */
    public void setExpTime(final String key, String expTime) {
        if (TextUtils.isEmpty(expTime)) {
            setVisibility(GONE);
            TimerManager.getInstance().removeTimer(key);

        } else {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }

            // This hook runs before the timer is built, so subclasses can prepare views for the
            // new time.
            setExpTimeAfter(expTime);
            Timer timer = new Timer(getContext(), expTime, new Timer.CallbackTimer() {
                @Override
                public void call(Timer timer) {
                    onTimerTick(timer.getOriginalTime(), key);
                }
            });
            TimerManager.getInstance().addTimer(key, timer);
            // One immediate tick fills in the view without waiting for the first timer callback.
            onTimerTick(timer.getOriginalTime(), key);
        }
    }

    private void onTimerTick(long time, String key) {
        // Only a value of exactly 0 ends the countdown. Any other value is passed to
        // updateCountdown.
        if (time == 0) {
            setVisibility(GONE);
            TimerManager.getInstance().removeTimer(key);
            onCountdownFinished();
        } else {
            updateCountdown(time);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void updateCountdown(long millisUntilFinished);

    protected void setExpTimeAfter(String expTime) { }

    protected void onCountdownFinished() { }

    /**
     * A negative difference is clamped to 0. For example, a time 10000 in the past gives -10000
     * and returns 0.
     */
    protected long getCountdownMillis(String expTime) {
        long diff = computeRemainingMillis(expTime);
        if (diff < 0) {
            return 0;
        } else {
            return diff;
        }
    }

    private long computeRemainingMillis(String expTime) {
        // The parsed expiry timestamp minus the current time from SystemTime. An empty string
        // yields 0 without parsing.
        return TextUtils.isEmpty(expTime) ? 0 : TimeUtils.time2TimeStamp(expTime) - SystemTime.getFixedCurrTime();
    }

}
