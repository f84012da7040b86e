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
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 颜色串无法解析时返回 defaultColor。
     */
    public static int parseColor(String color, int defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }
}
