/*
 * Throttles annotated click handlers, keyed by each call's first argument, keeping the last
 * allowed times in a weak map so released views can be collected. aspectOf and hasAspect expose
 * one shared instance to woven code.
 */
package com.melrevan.android.framework.aspect;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * {@link ClickTrack} 的切面：同一控件距上一次放行的点击不足注解给定的间隔时丢弃本次点击，
 * 否则执行被织入的方法体（proceed）。
 */
public class ClickTrackingAspect {
    private static final ClickTrackingAspect INSTANCE = new ClickTrackingAspect();

    /** 每个被点击的控件（织入方法的第一个参数）上一次放行的时间。 */
    private final Map<Object, Long> lastClickTimes = new WeakHashMap<>();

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
        // elapsedRealtime is monotonic, so wall-clock changes don't shift the window.
        long now = SystemClock.elapsedRealtime();
        Object[] args = joinPoint.getArgs();
        // With no usable first argument the static join point is the key, so all such calls of one
        // method share a single window.
        Object target = args != null && args.length > 0 && args[0] != null ? args[0] : joinPoint.getStaticPart();
        synchronized (this) {
            Long last = lastClickTimes.get(target);
            // Example with 500 ms: clicks at 1000 and 1300 drop the second; a click at 1500 runs
            // (difference 500 is not below 500) and becomes the new last time.
            if (last != null && now >= last && now - last < interval) {
                return null;
            }
            lastClickTimes.put(target, now);
        }
        // proceed runs outside the lock, so a slow handler doesn't block other clicks.
        return joinPoint.proceed();
    }
}
