package com.melrevan.android.framework.aspect;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * {@link ClickTrack} 的切面：距上一次放行的 @ClickTrack 点击不足注解给定的间隔时丢弃本次点击，
 * 否则执行被织入的方法体（proceed）。
 */
public class ClickTrackingAspect {
    private static final ClickTrackingAspect INSTANCE = new ClickTrackingAspect();

    private long lastClickTime;

    public static ClickTrackingAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    /**
     * 返回方法体的结果；被节流丢弃时返回 null。
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, ClickTrack clickTrack) throws Throwable {
        long interval = clickTrack == null ? 500 : clickTrack.value();
        long now = SystemClock.elapsedRealtime();
        synchronized (this) {
            if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < interval) {
                return null;
            }
            lastClickTime = now;
        }
        return joinPoint.proceed();
    }
}
