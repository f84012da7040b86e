/*
 * Parses loosely typed values into numbers and formats money and weight, converting between cents
 * and yuan and between grams and kilograms. Object inputs first go through text, so a null, blank
 * or non-numeric value becomes the default. The conversions then run through BigDecimal, built
 * from the double's decimal string, which keeps values such as 12.34 exact; divisions and scale
 * changes round HALF_UP.
 */
package com.melrevan.android.tools.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格与数字的解析、格式化。服务端金额以“分”为单位，展示以“元”为单位。
 * 解析方法对 null、空串与非法数字返回 0（或给定的默认值）。
 */
public final class PriceUtils {
    private PriceUtils() {
    }

    /**
     * Trims surrounding whitespace, so " 12 " parses as 12; null becomes the empty string.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value).trim();
    }

    public static int parseInt(Object value) {
        return parseInt(value, 0);
    }

    public static int parseInt(Object value, int defaultValue) {
        String s = text(value);
        if (TextUtils.isEmpty(s)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                // A decimal string falls back to the double parse and is truncated toward zero:
                // "12.9" gives 12 and "-3.7" gives -3.
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static long parseLong(Object value) {
        String s = text(value);
        if (TextUtils.isEmpty(s)) {
            return 0L;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static double parseDouble(Object value) {
        return parseDouble(value, 0d);
    }

    public static double parseDouble(Object value, double defaultValue) {
        String s = text(value);
        if (TextUtils.isEmpty(s)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(Object value) {
        return (float) parseDouble(value, 0d);
    }

    /**
     * 分 → 元，保留两位小数："1234" → "12.34"。
     */
    public static String parsePriceStringWithTwoDecimals(Object fen) {
        // A half cent rounds up at the second decimal: "1234.5" becomes 12.345 and then "12.35". A
        // null or invalid value gives "0.00".
        return BigDecimal.valueOf(parseDouble(fen)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 分 → 元，去掉末尾多余的 0："1200" → "12"，"1230" → "12.3"。
     */
    public static String parseStringPriceWithTwoDecimals(Object fen) {
        return getPrettyNumber(parsePriceStringWithTwoDecimals(fen));
    }

    /**
     * 分 → 元，固定两位小数，负数按 0 显示。
     */
    public static String parseStringPriceWithTwoDecimals0(Object fen) {
        double value = parseDouble(fen);
        // A negative value such as -500 is clamped before formatting, giving "0.00" instead of
        // "-5.00".
        return parsePriceStringWithTwoDecimals(value < 0 ? 0 : value);
    }

    /**
     * 元（字符串）→ 分（整数）："12.34" → 1234。
     */
    public static int parseStringPriceWithTwoDecimalsToInt(Object yuan) {
        // Rounds to whole cents: "12.345" becomes 1234.5 and then 1235.
        return BigDecimal.valueOf(parseDouble(yuan)).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * 元 → 分的字符串："12.34" → "1234"。
     */
    public static String parseYuanToCent(Object yuan) {
        return String.valueOf(parseStringPriceWithTwoDecimalsToInt(yuan));
    }

    public static String parseStringRMBToFen(Object yuan) {
        return parseYuanToCent(yuan);
    }

    /**
     * 克 → 千克，保留三位小数："1500" → "1.500"。
     */
    public static String parseWeightStringWithThreeDecimals(Object gram) {
        return BigDecimal.valueOf(parseDouble(gram)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 去掉数字末尾多余的 0 与小数点："12.50" → "12.5"，"3.00" → "3"。
     */
    public static String getPrettyNumber(Object number) {
        String s = text(number);
        if (TextUtils.isEmpty(s)) {
            return "0";
        }
        try {
            // toPlainString is needed here because "1200" strips to 1.2E+3 and would otherwise
            // print in exponent form. A non-number is returned trimmed, as it came.
            return new BigDecimal(s).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    public static double add(double v1, double v2) {
        // Going through BigDecimal keeps decimal sums exact before the final conversion to double,
        // so add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法，按 scale 位小数四舍五入；除数为 0 时返回 0。scale 为负时抛出 IllegalAccessException（调用方都捕获它）。
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // The zero check comes before divide, which would otherwise throw ArithmeticException. For
        // example, 1 divided by 3 with scale 2 gives 0.33.
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
