/*
 * Reads server flags as booleans: after trimming, "1", "Y" and "true" in any letter case are true,
 * and anything else, null included, is false.
 */
package com.melrevan.buy.utils;

/**
 * 服务端的布尔标记（"1"、"Y"、"true"，不分大小写）转为 boolean。
 */
public final class BoolUtils {
    private BoolUtils() {
    }

    public static boolean toBoolean(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        return "1".equals(v) || "Y".equalsIgnoreCase(v) || "true".equalsIgnoreCase(v);
    }

    public static boolean toBoolean(Boolean value) {
        return value != null && value;
    }
}
