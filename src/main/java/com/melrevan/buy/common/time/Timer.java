/*
 * Deprecated countdown that compares a stored expiry time string with the corrected current time.
 * Each countDown call posts the timer to the main thread, where its callback runs so the caller
 * can redraw. Once the expiry has passed or the host context is no longer alive, countDown removes
 * the timer from TimerManager under its key, so setKey must be called before counting starts. The
 * text and number getters work out the remaining time afresh on every call.
 */
package com.melrevan.buy.common.time;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.buy.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.Objects;

@Deprecated
public class Timer {
    private CallbackTimer callbackTimer;
    private String key;
    private Context mWeakLife;
    private String timeExpire;

    public interface CallbackTimer {
        void call(Timer timer);
    }

    public Timer(Context baseActivity, String expireTime, CallbackTimer callbackTimer) {
        Objects.requireNonNull(baseActivity, "context must not be null!");
        this.callbackTimer = callbackTimer;
        this.timeExpire = expireTime;
        this.mWeakLife = baseActivity;
    }

    void setKey(String key) {
        this.key = key;
    }

    /**
     * 格式化时间显示
     */
    public static String format(long mSecond) {
        // Treats the argument as seconds: 3725 gives 3725/3600 = 1 hour, (3725 % 3600)/60 = 2
        // minutes and 3725 % 60 = 5 seconds, so "01:02:05". Hours are not capped at 24, and zero
        // or negative input gives all zeros.
        if (mSecond <= 0) {
            return "00:00:00";
        } else if (mSecond < 60) {
            return String.format(Locale.getDefault(), "00:00:%02d", mSecond % 60);
        } else if (mSecond < 60 * 60) {
            return String.format(Locale.getDefault(), "00:%02d:%02d", mSecond / 60, mSecond % 60);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", mSecond / (60 * 60),
                    (mSecond % (60 * 60)) / 60, mSecond % 60);
        }
    }

    private CallbackTimer getCallbackTimer() {
        return callbackTimer;
    }

    void countDown() {
        // An expired timer or a dead host ends the countdown here without invoking the callback.
        if (getTimeDiff() < 0 || !isHostAlive()) {
            TimerManager.getInstance().removeTimer(key);
            return;
        }
        Observable.just(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Timer>() {
                    @Override
                    public void accept(Timer timer) throws Exception {
                        // Checked again because the host may die between scheduling and delivery
                        // on the main thread.
                        if (isHostAlive())
                            timer.getCallbackTimer().call(timer);
                    }
                });
    }

    private long getTimeDiff() {
        // An empty expiry yields a difference of zero, so such a timer is never removed for being
        // expired, only for a dead host.
        return TextUtils.isEmpty(timeExpire) ? 0 : DateUtils.getTimeDiff(timeExpire, DateUtils.timeStamp2Time(SystemTime.getFixedCurrTime()));
    }

    private boolean isHostAlive() {
        return HostUtils.isHostAlive(mWeakLife);
    }

    public String getTime() {
        return DateUtils.getFormatTimeDiff(getTimeDiff(), null);
    }

    public String getTimeShort() {
        return DateUtils.getFormatTimeDiffShort(getTimeDiff(), null);
    }

    public long getOriginalTime() {
        long timeDiff = getTimeDiff();
        // Negative differences, which occur after expiry, are clamped to zero.
        return timeDiff < 0 ? 0 : timeDiff;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    @Override
    public String toString() {
        return "Timer{" +
                ", mCallbackTimer=" + callbackTimer +
                ", key='" + key + '\'' +
                ", mWeakLife=" + mWeakLife +
                ", mTimeExpire='" + timeExpire + '\'' +
                '}';
    }
}
