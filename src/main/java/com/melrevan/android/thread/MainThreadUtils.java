package com.melrevan.android.thread;

import android.os.Handler;
import android.os.Looper;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * Runs work on the UI thread or on the shared background pool.
 */
public final class MainThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadUtils() {
    }

    /**
     * Queues the task on the UI thread (it runs after the current message even when posted from
     * the UI thread).
     */
    public static void postUI(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postUIDelay(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the task on the shared background (IO) pool.
     */
    public static void submitTaskPoolThread(Runnable runnable) {
        AppContextHolder.INSTANCE.getThreadPoolManager().executeIO(runnable);
    }
}
