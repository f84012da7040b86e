/*
 * Tells a screen whether to intercept a touch, so that several fingers cannot press several
 * controls at once.
 */
package com.melrevan.android.basic.ui.helper;

import android.view.MotionEvent;

/**
 * 页面触摸处理：多指同时触摸时拦截，避免同时点中多个控件。
 */
public class TouchHelper {

    private TouchHelper() {
    }

    public static TouchHelper newInstance() {
        return new TouchHelper();
    }

    /**
     * 需要拦截该事件时返回 true。
     */
    public boolean dealMotionEvent(MotionEvent ev) {
        // A second finger makes getPointerCount 2, so the event is intercepted. A null event is
        // never intercepted.
        return ev != null && ev.getPointerCount() > 1;
    }
}
