/*
 * Converts between dp and px and reports screen and system bar sizes from display metrics,
 * resources and the window manager. Where the code checks for a null context, it falls back to the
 * system resources. The real-size lookups fall back to the metrics size when no display size is
 * available.
 */
package com.melrevan.android.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 屏幕尺寸与单位换算。
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, which becomes 28 px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    /**
     * 以系统密度把 px 换算为 dp。
     */
    public static float px2dp(float px) {
        // Uses the system density, never a context's density.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * 屏幕的真实宽度（含系统栏）。
     */
    public static int getDisplayWidth(Context context) {
        Point point = realSize(context);
        return point == null ? getScreenWidth(context) : point.x;
    }

    public static int getDisplayHeight(Context context) {
        Point point = realSize(context);
        return point == null ? getScreenHeight(context) : point.y;
    }

    private static Point realSize(Context context) {
        if (context == null) {
            return null;
        }
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return null;
        }
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize includes the area covered by system bars, so it can exceed widthPixels and
        // heightPixels. A non-positive size yields null, and the caller then uses the metrics
        // value.
        display.getRealSize(point);
        return point.x > 0 && point.y > 0 ? point : null;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        // The height is looked up by name among the framework's dimen resources. An id of 0 means
        // not found, and the result is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 内容区底部与屏幕底部之间留有导航栏时返回 true。
     */
    public static boolean isNavigationBarExist(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Scans the decor view's direct children for a visible one whose resource entry name is
        // navigationBarBackground. The NO_ID check skips children that have no id.
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child.getId() != View.NO_ID
                    && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(child.getId()))
                    && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
