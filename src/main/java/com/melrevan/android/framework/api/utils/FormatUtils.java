package com.melrevan.android.framework.api.utils;

/**
 * Numbers sent by the server as text, read with a fallback for missing or unreadable values.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Text to int (surrounding blanks allowed); null or text that is no whole number gives 0.
     */
    public static int stringFormatInt(String str) {
        return stringFormatInt(str, 0);
    }

    public static int stringFormatInt(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Text to double; null or text that is no number gives 0.
     */
    public static double stringFormatDouble(String str) {
        return stringFormatDouble(str, 0d);
    }

    public static double stringFormatDouble(String str, double defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
