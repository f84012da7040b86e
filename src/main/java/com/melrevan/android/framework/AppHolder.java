/*
 * Keeps a static flag and a weak reference shared across threads. stop records the main activity
 * and sets initializing, restart clears the flag, and readers poll both.
 */
package com.melrevan.android.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 主界面的初始化状态：主界面 onCreate 开始时 stop（记下主界面，标记初始化中），初始化完成后 restart。
 */
public final class AppHolder {
    private static volatile boolean initializing;
    /**
     * Weak so the activity can still be collected. getMainActivity returns null before stop or
     * after collection.
     */
    private static WeakReference<Activity> mainActivity = new WeakReference<>(null);

    private AppHolder() {
    }

    public static void stop(Activity activity) {
        mainActivity = new WeakReference<>(activity);
        initializing = true;
    }

    public static void restart() {
        initializing = false;
    }

    /**
     * 主界面正在初始化（尚未完成 initView）。
     */
    public static boolean isInitializing() {
        return initializing;
    }

    public static Activity getMainActivity() {
        return mainActivity.get();
    }
}
