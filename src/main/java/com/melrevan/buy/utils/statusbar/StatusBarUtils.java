/*
 * Changes the status bar through window flags, the bar color and decor-view system UI flags. Each
 * flag change reads the current decor flags and sets or clears only its own bits, so the methods
 * can be combined. setFullScreenSystemUi and setSupportStatusBarLightMode apply the translucent
 * setup first, then the light-mode bit.
 */
package com.melrevan.buy.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明沉浸、文字深浅、全屏布局。
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * 状态栏透明，内容延伸到状态栏下方。
     */
    public static void setTranslucentStatus(Window window) {
        if (window == null) {
            return;
        }
        // FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // reported insets fixed when the bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setTranslucentStatus(Activity activity) {
        if (activity != null) {
            setTranslucentStatus(activity.getWindow());
        }
    }

    /**
     * 全屏布局（状态栏透明）；lightMode 为 true 时状态栏文字为深色。
     */
    public static void setFullScreenSystemUi(Activity activity, boolean lightMode) {
        if (activity == null) {
            return;
        }
        setTranslucentStatus(activity.getWindow());
        setStatusBarLightMode(activity.getWindow(), lightMode);
    }

    /**
     * 默认主题：白色状态栏、深色文字。
     */
    public static void setDefaultStatusBarTheme(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The same window flag is needed here, or the white bar color would not be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        setStatusBarLightMode(window, true);
    }

    /**
     * lightMode：状态栏深色文字；translucent：同时设为透明沉浸。
     */
    public static void setSupportStatusBarLightMode(Activity activity, Window window, boolean lightMode, boolean translucent) {
        // An explicit window takes priority over the activity's window; with neither, nothing
        // happens.
        Window target = window != null ? window : activity == null ? null : activity.getWindow();
        if (target == null) {
            return;
        }
        if (translucent) {
            setTranslucentStatus(target);
        }
        setStatusBarLightMode(target, lightMode);
    }

    private static void setStatusBarLightMode(Window window, boolean lightMode) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing the bit leaves every other system UI flag as it was.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 页面根布局是否为系统栏留出空间。
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fits) {
        if (activity == null) {
            return;
        }
        // The first child of android.R.id.content is the root set by setContentView; before that
        // call there is no child, and nothing happens.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fits);
            // Requests a fresh inset dispatch so the new setting applies without waiting for the
            // next layout change.
            root.requestApplyInsets();
        }
    }
}
