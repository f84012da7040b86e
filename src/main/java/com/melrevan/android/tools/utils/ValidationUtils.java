package com.melrevan.android.tools.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of form input.
 */
public final class ValidationUtils {
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");

    private ValidationUtils() {
    }

    /**
     * Whether the text is a plain non-negative number such as "50" or "50.00".
     */
    public static boolean Number(String text) {
        return !TextUtils.isEmpty(text) && NUMBER.matcher(text).matches();
    }

    /**
     * Whether the whole text matches the regular expression; null never matches.
     */
    public static boolean checkedContent(String text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    /**
     * Whether the text is Chinese characters only, optionally joined by the separator (as in
     * transliterated names, "阿卜杜·热合曼"); a separator may not start or end the text.
     */
    public static boolean checkedContentChinese(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String sep = TextUtils.isEmpty(separator) ? "" : "(" + Pattern.quote(separator) + "[\\u4e00-\\u9fa5]+)*";
        return Pattern.matches("^[\\u4e00-\\u9fa5]+" + sep + "$", text);
    }

    /**
     * Whether the whole text matches the regular expression and its length is one of lengths
     * (any length when lengths is null or empty).
     */
    public static boolean checkedContentAndLength(String text, String regex, int[] lengths) {
        if (!checkedContent(text, regex)) {
            return false;
        }
        if (lengths == null || lengths.length == 0) {
            return true;
        }
        for (int length : lengths) {
            if (text.length() == length) {
                return true;
            }
        }
        return false;
    }
}
