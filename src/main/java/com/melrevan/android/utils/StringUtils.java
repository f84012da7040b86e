package com.melrevan.android.utils;

import java.util.regex.Pattern;

/**
 * String helpers.
 */
public final class StringUtils {
    private static final Pattern BLANKS = Pattern.compile("\\s+");

    private StringUtils() {
    }

    /**
     * The text with every whitespace character (spaces, tabs, line breaks) removed; null gives "".
     */
    public static String replaceAll(String str) {
        if (str == null) {
            return "";
        }
        return BLANKS.matcher(str).replaceAll("");
    }
}
