/*
 * Shows toasts from any thread. Every public method goes through show. show drops empty text,
 * switches to the application context, and displays the toast on the main thread: at once when
 * already there, and otherwise posted through a main-looper handler. Methods without a context use
 * the app context from AppContextHolder.
 */
package com.melrevan.android.common.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * 全局 Toast：任意线程调用，都在主线程显示；空文本不显示。
 */
public final class ToastUtils {
    /**
     * A single handler on the main looper, shared by all posts from background threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(CharSequence text) {
        show(AppContextHolder.INSTANCE.getAppContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        showToast(AppContextHolder.INSTANCE.getString(resId));
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * duration 为 Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)。
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        // Any duration other than LENGTH_LONG becomes LENGTH_SHORT; for example, 5 shows a short
        // toast.
        show(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToastLong(CharSequence text) {
        show(AppContextHolder.INSTANCE.getAppContext(), text, Toast.LENGTH_LONG);
    }

    public static void showToastLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showNoNetworkToast() {
        showToast("网络不可用，请检查网络设置");
    }

    public static void showNetErrorToast() {
        showToast("网络异常，请稍后重试");
    }

    private static void show(Context context, final CharSequence text, final int duration) {
        // Null or empty text returns here, before any thread switch.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context outlives the caller, so a toast posted for later holds no
        // activity. A null context falls back to the app context.
        final Context appContext = context == null ? AppContextHolder.INSTANCE.getAppContext() : context.getApplicationContext();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, duration).show();
            }
        };
        // On the main thread the toast shows at once and keeps call order. Other threads post it
        // to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
