package com.melrevan.android.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Text checks and conversions for forms: e-mail addresses, birthdays in ID card numbers, Chinese
 * numerals and shortened titles.
 */
public final class EmailUtils {
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9_.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String ELLIPSIS = "...";

    private EmailUtils() {
    }

    /**
     * Whether the text is an e-mail address such as "name@example.com".
     */
    public static boolean isEmailPatternLegal(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * The birthday ("yyyy-MM-dd") in an 18-digit ID card number (digits 7 to 14) or a 15-digit
     * one (digits 7 to 12, year 19xx); "" for any other text.
     */
    public static String extractBirthdayOfIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        String id = idCard.trim();
        String date;
        if (id.length() == 18 && TextUtils.isDigitsOnly(id.substring(0, 17))) {
            date = id.substring(6, 14);
        } else if (id.length() == 15 && TextUtils.isDigitsOnly(id)) {
            date = "19" + id.substring(6, 12);
        } else {
            return "";
        }
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    /**
     * A number below 10000 in Chinese numerals: "1" gives "一", "12" gives "十二", "105" gives
     * "一百零五". Text that is no such number is returned as it is.
     */
    public static String numberToChinese(String number) {
        int value;
        try {
            value = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return number;
        }
        if (value < 0 || value > 9999) {
            return number;
        }
        if (value == 0) {
            return DIGITS[0];
        }
        String digits = String.valueOf(value);
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                out.append(DIGITS[0]);
                zero = false;
            }
            // "十二" rather than "一十二" for the tens of a two-digit number.
            if (!(d == 1 && unit == 1 && out.length() == 0)) {
                out.append(DIGITS[d]);
            }
            out.append(UNITS[unit]);
        }
        return out.toString();
    }

    /**
     * The text cut to at most {@code maxLength} characters followed by the suffix ("..." when
     * null); shorter text is returned as it is.
     */
    public static String getLimitContent(String content, int maxLength, String suffix) {
        if (content == null || maxLength <= 0 || content.length() <= maxLength) {
            return content;
        }
        return content.substring(0, maxLength) + (suffix == null ? ELLIPSIS : suffix);
    }
}
