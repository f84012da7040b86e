/*
 * Parses text to numbers with a fallback value, does decimal arithmetic through BigDecimal, and
 * turns amounts in fen into yuan. The top-level parse methods hand off to Standard, whose methods
 * catch every exception and return a default instead. Amount methods divide the input by a radix,
 * 100 unless given, to two decimals, format the quotient with DecimalFormat and parse that text
 * back into a BigDecimal. No state is kept and every method is static.
 */
package com.melrevan.android.framework.api.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {

    /**
     * Text to int; null or text that does not parse gives 0.
     */
    public static int parseInt(String str) {
        return Standard.parseInt(str, 0);
    }

    /**
     * Text to double; null or text that does not parse gives 0.
     */
    public static double parseDouble(String str) {
        return Standard.parseDouble(str, 0.0);
    }

    public static double parseDouble(String str, double defaultVal) {
        return Standard.parseDouble(str, defaultVal);
    }

    /**
     * Exact v1 - v2 (through BigDecimal, so 0.3 - 0.1 gives 0.2).
     */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half-up to scale decimal places.
     *
     * @throws IllegalAccessException when scale is negative
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        // A negative scale is rejected before dividing, while a v2 of zero reaches
        // BigDecimal.divide, which throws ArithmeticException. Example: div(2, 3, 2) gives 0.67
        // and div(1, 3, 2) gives 0.33.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * An amount in yuan with exactly two decimals, rounded half up: 3 gives "3.00", 19.9 gives
     * "19.90".
     */
    public static String getRMBPricePrettyDoubleDecimals(double yuan) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.345 rounds up to
        // 2.35 instead of being pulled down by its binary value.
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The number without trailing zeros: "1.50" gives "1.5", "2.0" gives "2". Text that is no
     * number is returned as it is.
     */
    public static String getPrettyNumber(String number) {
        // Null and empty text are handed back unchanged.
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        try {
            // toPlainString keeps whole numbers out of exponent form: "100" strips to 1E+2 but
            // prints as "100".
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 人民币计量单位相关工具
     */
    public static class Amount {
        public static BigDecimal parse0(double d) {
            // Goes through String.valueOf, so 1999.0 becomes "1999.0" and yields 19.99.
            return parse0(String.valueOf(d));
        }

        public static BigDecimal parse0(String value) {
            return parse0(value, 100);
        }

        /**
         * 分->元 0.00
         */
        public static BigDecimal parse0(String value, int radix) {
            // Null or empty input counts as zero, while other text that is not a number makes new
            // BigDecimal throw NumberFormatException, and a radix of 0 makes divide throw
            // ArithmeticException.
            if (TextUtils.isEmpty(value)) {
                return BigDecimal.ZERO;
            }
            // Locale.US fixes the decimal separator as a dot, which new BigDecimal needs in order
            // to read the formatted text back; "#0.00" keeps both decimals, so "1990" gives 19.90
            // and "5" gives 0.05.
            final DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            final BigDecimal a = new BigDecimal(value);
            final BigDecimal b = new BigDecimal(radix);
            // FLOOR rounds toward negative infinity, so "1999.9" gives 19.99 and "-1.5" gives
            // -0.02.
            value = decimalFormat.format(a.divide(b, 2, RoundingMode.FLOOR));
            return new BigDecimal(value);
        }

        public static BigDecimal parse(double d) {
            return parse(String.valueOf(d));
        }

        public static BigDecimal parse(String value) {
            return parse(value, 100);
        }

        /**
         * 分->元
         * 去掉小数点后面的零
         */
        public static BigDecimal parse(String value, int radix) {
            if (TextUtils.isEmpty(value)) {
                return BigDecimal.ZERO;
            }
            // "#0.##" drops trailing zeros after the floor division: "1990" gives 19.9, "2000"
            // gives 20, and "1999.9" still gives 19.99.
            final DecimalFormat decimalFormat = new DecimalFormat("#0.##", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            final BigDecimal a = new BigDecimal(value);
            final BigDecimal b = new BigDecimal(radix);
            value = decimalFormat.format(a.divide(b, 2, RoundingMode.FLOOR));
            return new BigDecimal(value);
        }

        /**
         * 分->元
         * 去掉小数点后面的零
         */
        public static BigDecimal parseHalfUp(String value) {
            if (TextUtils.isEmpty(value)) {
                return BigDecimal.ZERO;
            }
            final DecimalFormat decimalFormat = new DecimalFormat("#0.##", DecimalFormatSymbols.getInstance(Locale.US));
            // Same as parse with radix 100, but rounding half up in both the division and the
            // format: "1995.5" gives 19.96 where parse gives 19.95.
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            final BigDecimal a = new BigDecimal(value);
            final BigDecimal b = new BigDecimal(100);
            value = decimalFormat.format(a.divide(b, 2, RoundingMode.HALF_UP));
            return new BigDecimal(value);
        }
    }

    /**
     * 常用数字转换优化
     */
    public static class Standard {
        public static double parseDouble(String str) {
            try {
                // The two-argument form already catches every exception, so null or "abc" gives
                // 0.0.
                return parseDouble(str, 0.0);
            } catch (Exception e) {
                return 0.0;
            }
        }

        public static double parseDouble(String str, double defaultVal) {
            try {
                // Double.parseDouble throws NullPointerException for null and
                // NumberFormatException for bad text, and both are caught; surrounding whitespace
                // and forms like "1e3" are accepted.
                return Double.parseDouble(str);
            } catch (Exception e) {
                return defaultVal;
            }
        }

        public static int parseInt(String str) {
            try {
                return parseInt(str, 0);
            } catch (Exception e) {
                return 0;
            }
        }

        public static int parseInt(String str, int defaultVal) {
            try {
                // Integer.parseInt rejects decimals and values beyond the int range, so "1.5" or
                // "3000000000" gives defaultVal.
                return Integer.parseInt(str);
            } catch (Exception e) {
                return defaultVal;
            }
        }

        public static long parseLong(String str) {
            try {
                return parseLong(str, 0L);
            } catch (Exception e) {
                return 0L;
            }
        }

        public static long parseLong(String str, long defaultVal) {
            try {
                return Long.parseLong(str);
            } catch (Exception e) {
                return defaultVal;
            }
        }

    }
}
