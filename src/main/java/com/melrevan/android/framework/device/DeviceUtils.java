/*
 * Reads device facts from Build and, when given a Context, from the display metrics and
 * ActivityManager. getHardInfo joins them into multi-line text, and the three short getters supply
 * its first two lines. Without a Context, the screen and memory lines are left out.
 */
package com.melrevan.android.framework.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 设备信息：系统版本、机型、品牌，以及开发工具页展示的硬件概况。
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 多行文本：品牌机型、系统版本与 API、CPU 架构、屏幕尺寸与密度、总内存。
     */
    public static String getHardInfo(Context context) {
        StringBuilder info = new StringBuilder();
        info.append("机型=").append(getBrand()).append(' ').append(getModel());
        info.append("\n系统=Android ").append(getSystemVersion()).append(" (API ").append(Build.VERSION.SDK_INT).append(')');
        // SUPPORTED_ABIS lists ABIs in preference order, so index 0 is the primary one; an empty
        // array gives an empty value instead of an index exception.
        info.append("\nCPU=").append(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            info.append("\n屏幕=").append(dm.widthPixels).append('x').append(dm.heightPixels)
                    .append(" ").append(dm.densityDpi).append("dpi");
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memory);
                // totalMem is in bytes and the division truncates to whole megabytes, e.g.
                // 4294967296 bytes prints as 4096MB.
                info.append("\n内存=").append(memory.totalMem / (1024 * 1024)).append("MB");
            }
        }
        return info.toString();
    }
}
