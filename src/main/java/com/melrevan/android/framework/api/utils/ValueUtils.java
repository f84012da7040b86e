/*
 * Value rules: an int conversion delegating to StringFormatUtils, and clamping negative numeric
 * text to "0".
 */
package com.melrevan.android.framework.api.utils;

/**
 * 数值的取值规则。
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static int stringFormatInt(Object value) {
        return StringFormatUtils.stringFormatInt(value);
    }

    /**
     * 负数（含非法值）按 "0" 处理，其余原样返回。
     */
    public static String limitValueNotNegative(String value) {
        try {
            // Non-negative text comes back unreformatted, so "1.50" stays "1.50", while "-0.5"
            // gives "0".
            return Double.parseDouble(value) < 0 ? "0" : value;
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
    }
}
