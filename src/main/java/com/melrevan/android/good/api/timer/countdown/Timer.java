/*
 * Counts down to an expiry time string on behalf of a host Context. Each tick (countDown, called
 * from inside this package) asks TimerManager to drop the timer by its key once the expiry has
 * passed or the host is gone, then posts the callback to the main thread only while the host is
 * alive. Remaining time is TimeUtils.getTimeDiff between expireTime and SystemTime's fixed current
 * time. The static format helpers turn a seconds count into clock text and do not depend on any
 * instance.
 */
package com.melrevan.android.good.api.timer.countdown;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.content.center.system.SystemTime;

import java.util.Locale;
import java.util.Objects;

/**
 * 倒计时器
 */
public class Timer {

    /**
     * 倒计时回调接口
     */
    public interface CallbackTimer {
        void call(Timer timer);
    }

    /**
     * 宿主上下文
     */
    private Context context;

    /**
     * 倒计时回调
     */
    private CallbackTimer callback;

    /**
     * 过期时间
     */
    private String expireTime;

    /**
     * 唯一标识的key
     */
    private String key;

    public Timer(Context context, String expireTime, CallbackTimer callbackTimer) {
        // Only the context is checked; a null or empty expireTime is accepted and makes
        // getLeftTime report 0.
        Objects.requireNonNull(context, "context must not be null!");
        this.callback = callbackTimer;
        this.expireTime = expireTime;
        this.context = context;
    }

    /**
     * countDown passes this key to TimerManager.removeTimer, so it has to be set before the first
     * tick or removal is asked for with null.
     */
    void setKey(String key) {
        this.key = key;
    }

    /**
     * 格式化时间，格式为 时:分:秒
     */
    public static String format(long totalSeconds) {
        return format(totalSeconds, false);
    }

    /**
     * 格式化时间，customFormat 为 true 时，小于1小时省略小时位（如 01:01），否则为 00:01:01
     */
    public static String format(long totalSeconds, boolean customFormat) {
        // Worked cases: 0 gives "00:00:00"; 45 gives "00:45" or "00:00:45"; 61 gives "01:01" or
        // "00:01:01"; 3725 gives 3725/3600=1 h, 125/60=2 min, 5 s, so "01:02:05". Hours never
        // wrap, so 360000 gives "100:00:00".
        if (totalSeconds <= 0) {
            return "00:00:00";
        }
        if (totalSeconds < 60) {
            return String.format(Locale.getDefault(), customFormat ? "00:%02d" : "00:00:%02d", (totalSeconds % 60));
        }
        if (totalSeconds < 60 * 60) {
            return String.format(Locale.getDefault(), customFormat ? "%02d:%02d" : "00:%02d:%02d", totalSeconds / 60, totalSeconds % 60);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60);
        }
    }

    private CallbackTimer getCallbackTimer() {
        return callback;
    }

    /**
     * 倒计时：已过期或宿主失效时移除计时器，并在主线程回调
     */
    void countDown() {
        // Only a strictly negative diff counts as expired, so exactly 0 or an empty expireTime
        // keeps the timer registered. The callback below is still posted after removal, so the
        // listener also sees the final tick.
        if (getLeftTime() < 0 || !isHostAlive()) {
            TimerManager.getInstance().removeTimer(key);
        }
        AppContextHolder.INSTANCE.getThreadPoolManager().executeMain(new Runnable() {
            @Override
            public void run() {
                // The host is checked again here because it can die between posting and running on
                // the main thread.
                if (isHostAlive()) {
                    getCallbackTimer().call(Timer.this);
                }
            }
        });
    }

    protected long getLeftTime() {
        if (TextUtils.isEmpty(expireTime)) {
            return 0;
        }
        // An empty expireTime returns 0 here, which countDown does not treat as expired.
        return TimeUtils.getTimeDiff(expireTime, TimeUtils.timeStamp2Time(SystemTime.getFixedCurrTime()));
    }

    /**
     * 判断时间是否过期
     */
    public static boolean isExpire(String expireTime) {
        // Starts at 0 so a null or empty expireTime yields false, not expired.
        long timeDiff = 0;
        if (!TextUtils.isEmpty(expireTime)) {
            timeDiff = TimeUtils.getTimeDiff(expireTime, TimeUtils.timeStamp2Time(SystemTime.getFixedCurrTime()));
        }
        return timeDiff < 0;
    }

    /**
     * 业务使用timer的宿主是否活着的
     */
    private boolean isHostAlive() {
        return HostUtils.isHostAlive(context);
    }

    /**
     * 获取格式化后的时间
     */
    public String getTime() {
        return TimeUtils.getFormatTimeDiff(getLeftTime(), null);
    }

    /**
     * 获取未格式化前的时间差，小于0时返回0
     */
    public long getOriginalTime() {
        // Negative values after expiry are clamped to 0, e.g. -5 becomes 0.
        long leftTime = getLeftTime();
        if (leftTime < 0) {
            leftTime = 0;
        }
        return leftTime;
    }

    /**
     * 获取过期时间
     */
    public String getTimeExpire() {
        return expireTime;
    }

    @Override
    public String toString() {
        return "Timer{" +
                ", mCallbackTimer=" + callback +
                ", key='" + key + '\'' +
                ", mWeakLife=" + context +
                ", mTimeExpire='" + expireTime + '\'' +
                '}';
    }
}
