/*
 * Runtime-visible method annotation whose value is the throttle window, in milliseconds, read by
 * ClickTrackingAspect.
 */
package com.melrevan.android.framework.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击防抖：被标注的点击方法在 value 毫秒内只执行一次（由 {@link ClickTrackingAspect} 织入）。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClickTrack {
    /**
     * 500 ms, matching the aspect's fallback when no annotation is passed.
     */
    long value() default 500;
}
