/*
 * Default behaviour shared by page hosts, derived from the one FragmentActivity that
 * getTheActivity returns: contexts, main-thread posting, liveness checks, app-wide resources,
 * guarded toasts and starting activities.
 */
package com.melrevan.android.framework.base.lifecyle.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.utils.HostUtils;

/**
 * 页面宿主：所在的 Activity、应用上下文、主线程投递与存活判断。
 */
public interface AppHost {

    FragmentActivity getTheActivity();

    /**
     * 页面所在的上下文（Activity）。
     */
    default Context getContext() {
        return getTheActivity();
    }

    default Context getAppContext() {
        return getTheActivity().getApplicationContext();
    }

    default void postUI(Runnable runnable) {
        // Each call makes a new main-Looper Handler; posted runnables aren't tied to the host, so
        // they still run after it dies.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    default void postDelay(Runnable runnable, int delayMillis) {
        // A negative delay is treated as zero by the Handler.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    default boolean isHostAlive() {
        // Delegates to HostUtils, so a finishing or destroyed Activity reports false.
        return HostUtils.isHostAlive(getTheActivity());
    }

    default int getAppColor(int colorId) {
        // Resource lookups go through the application holder rather than the Activity, so they
        // don't need a live page.
        return AppContextHolder.INSTANCE.getColor(colorId);
    }

    default String getAppString(int stringId) {
        return AppContextHolder.INSTANCE.getString(stringId);
    }

    /**
     * Activities and fragments answer this themselves; other hosts read the application's strings.
     */
    default String getString(int stringId) {
        return AppContextHolder.INSTANCE.getString(stringId);
    }

    default Drawable getAppDrawable(int drawableId) {
        return AppContextHolder.INSTANCE.getDrawable(drawableId);
    }

    /**
     * 解析服务端下发的颜色（如 "#FF8800"）；格式不对时抛 IllegalArgumentException。
     */
    default int parseColor(String color) {
        return AppContextHolder.INSTANCE.parseColor(color);
    }

    default void showToast(int stringId) {
        // Toasts are dropped without notice once the host is no longer alive.
        if (isHostAlive()) {
            // The int variant resolves the text on the Activity; the String variant needs no
            // lookup.
            AppToast.I.shortToast(getTheActivity().getString(stringId));
        }
    }

    default void showToast(String content) {
        if (isHostAlive()) {
            AppToast.I.shortToast(content);
        }
    }

    /**
     * 从当前页面打开另一个页面。
     */
    default void dispatchActivity(Class<? extends Activity> activityClass) {
        // The Activity is both the Intent's context and the starter, so no new-task flag is
        // needed.
        getTheActivity().startActivity(new Intent(getTheActivity(), activityClass));
    }

    /**
     * 投递的任务执行出错。
     */
    default void onRunnableError(Exception e) {
    }
}
