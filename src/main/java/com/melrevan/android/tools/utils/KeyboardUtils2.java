/*
 * Shows and hides the soft keyboard through the input method service. Each overload narrows to a
 * single View: its window token is used for hiding and its focus for showing. A null activity,
 * window or view makes the method return without effect.
 */
package com.melrevan.android.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏。
 */
public final class KeyboardUtils2 {
    private KeyboardUtils2() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        hideSoftInput(activity.getWindow());
    }

    public static void hideSoftInput(Window window) {
        if (window == null) {
            return;
        }
        // With no focused view, the decor view stands in, so there is still a window token to hide
        // against.
        View view = window.getCurrentFocus();
        if (view == null) {
            view = window.getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideSoftInput(Activity activity, View view) {
        // An explicit view wins; otherwise the activity's decor view is used. When both are null,
        // the call ends at the null check of the single-view overload.
        hideSoftInput(view != null ? view : activity == null ? null : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = imm(view.getContext());
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Focus is cleared after the hide request; showSoftInput requests it again itself.
        view.clearFocus();
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The view is made focusable and focused first, because the input method is shown for the
        // focused view.
        view.requestFocus();
        InputMethodManager manager = imm(view.getContext());
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Activity activity, View view) {
        showSoftInput(view);
    }

    /**
     * 延迟 delayMillis 后弹出软键盘（等待页面布局完成）。
     */
    public static void showSoftInput(Activity activity, final View view, long delayMillis) {
        if (view == null) {
            return;
        }
        // The runnable is posted to the view's message queue and runs after delayMillis.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(view);
            }
        }, delayMillis);
    }
}
