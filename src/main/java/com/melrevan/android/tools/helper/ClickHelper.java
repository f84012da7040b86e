/*
 * Throttles clicks by keeping the elapsed-realtime time of the last accepted click, separately for
 * each instance. GLOBAL is shared by every caller, while newInstance gives an independent
 * throttle. enableClick is synchronized, so two threads cannot both pass within one interval.
 */
package com.melrevan.android.tools.helper;

import android.os.SystemClock;

/**
 * 防重复点击：距本实例上一次放行的点击不足间隔（默认 500ms）时拒绝。
 * {@link #GLOBAL} 是全应用共用的一个实例。
 */
public class ClickHelper {
    public static final long DEFAULT_INTERVAL = 500L;

    /**
     * 全应用共用的点击节流。
     */
    public static final ClickHelper GLOBAL = new ClickHelper(DEFAULT_INTERVAL);

    private final long interval;
    private long lastClickTime;

    private ClickHelper(long interval) {
        this.interval = interval;
    }

    public static ClickHelper newInstance() {
        return new ClickHelper(DEFAULT_INTERVAL);
    }

    public static ClickHelper newInstance(long interval) {
        return new ClickHelper(interval);
    }

    /**
     * 本次点击可以处理时返回 true 并记下时间（时钟回退时放行）。
     */
    public synchronized boolean enableClick() {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 means no click has been accepted yet. Example with 500 ms: a click
        // accepted at 10000 blocks one at 10300, and one at 10500 passes. A time below the last
        // one is let through.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
