/*
 * Converts any object's text form to an int, tolerating surrounding blanks and decimal text.
 */
package com.melrevan.android.framework.api.utils;

/**
 * 字符串与数字的转换。
 */
public final class StringFormatUtils {
    private StringFormatUtils() {
    }

    /**
     * 转为整数，null 或非法值为 0。
     */
    public static int stringFormatInt(Object value) {
        return stringFormatInt(value, 0);
    }

    /**
     * 转为整数（小数向零取整），null 或非法值为 defaultValue。
     */
    public static int stringFormatInt(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        // String.valueOf lets non-String inputs such as Integer 5 or Double 2.7 be parsed from
        // their text.
        String s = String.valueOf(value).trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                // Decimal fallback: "3.9" gives 3 and "-3.9" gives -3; the narrowing cast clamps
                // out-of-range values to Integer.MAX_VALUE or MIN_VALUE.
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }
}
