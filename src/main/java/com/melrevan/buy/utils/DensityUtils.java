/*
 * Converts dp to pixels and parses color strings through static, stateless methods; the private
 * constructor stops instances.
 */
package com.melrevan.buy.utils;

import android.content.Context;
import android.graphics.Color;

/**
 * dp 与像素换算、颜色解析。
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp 按系统屏幕密度换算为像素。 */
    public static int getDp(float dp) {
        // Resources.getSystem() needs no Context, so this can be called outside any Activity.
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getDp(int dp) {
        return getDp((float) dp);
    }

    /** 串是否为小数或整数（经纬度等）。 */
    public static boolean isDoubleOrFloat(String value) {
        // The value is trimmed first, so surrounding spaces still match; "-12.5" and "7" match,
        // while "12." and ".5" do not.
        return value != null && value.trim().matches("[-+]?\\d+(\\.\\d+)?");
    }

    /**
     * 颜色串无法解析时返回 defaultColor。
     */
    public static int parseColor(String color, int defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            // Catching RuntimeException covers the IllegalArgumentException that Color.parseColor
            // throws for unknown strings.
            return defaultColor;
        }
    }

    /**
     * 颜色串无法解析时按 defaultColor 串解析。
     */
    public static int parseColor(String color, String defaultColor) {
        // defaultColor is parsed before color is tried, so it must itself be a valid color string.
        return parseColor(color, Color.parseColor(defaultColor));
    }
}
