/*
 * Collects status-bar settings for a page and applies them in two passes. executeFeature changes
 * window flags and system UI flags before the layout is set. executeLayout adjusts the content
 * view afterwards. The setters only store values, and resetFeatureParams sets them all back to 0,
 * which both passes ignore.
 */
package com.melrevan.android.common.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 页面的窗口特性：状态栏沉浸（透明）、状态栏文字深浅、状态栏颜色。
 * 参数中 1 表示开启，2 表示关闭，0 表示不处理。
 */
public class ActivityFeatureExecutor {
    private final Activity activity;
    /**
     * The passes act only on the value 1 here; any other value leaves the window as it is.
     */
    private int statusBarTranslucent;
    private int statusBarLightMode;
    private int statusColorRes;

    public ActivityFeatureExecutor(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTranslucent(int mode) {
        this.statusBarTranslucent = mode;
    }

    /**
     * 1：浅色状态栏（深色文字），2：深色状态栏（浅色文字）。
     */
    public void setStatusBarLightMode(int mode) {
        this.statusBarLightMode = mode;
    }

    public void setStatusColor(int colorRes) {
        this.statusColorRes = colorRes;
    }

    /**
     * 清除已设置的全部特性。
     */
    public void resetFeatureParams() {
        statusBarTranslucent = 0;
        statusBarLightMode = 0;
        statusColorRes = 0;
    }

    /**
     * 在 onCreate 中（设置布局前）应用窗口特性。
     */
    public void executeFeature() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current flags, so bits set elsewhere are kept.
        int flags = decor.getSystemUiVisibility();
        if (statusBarTranslucent == 1) {
            // Rather than using the translucent flag, the window draws its own bar background in
            // transparent, and the layout extends under the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // Mode 1 sets the light-status-bar bit (dark icons), 2 clears it, and 0 leaves it as it
        // was read.
        if (statusBarLightMode == 1) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (statusBarLightMode == 2) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        // Applied last, so a colour resource overrides the transparent colour set for immersive
        // mode.
        if (statusColorRes != 0) {
            window.setStatusBarColor(activity.getResources().getColor(statusColorRes, null));
        }
    }

    /**
     * 布局设置之后的处理：沉浸时让内容不被系统栏裁剪。
     */
    public void executeLayout() {
        if (activity == null || statusBarTranslucent != 1) {
            return;
        }
        // With the layout under the status bar, the content root is told not to pad itself for
        // system windows.
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setFitsSystemWindows(false);
        }
    }
}
