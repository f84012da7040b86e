/*
 * Turns dates, millisecond numbers and date strings into Date values and formatted strings. toDate
 * is the shared entry point, also used by TimeUtils. It accepts a Date, a Number or text, strips a
 * trailing fraction with spitTimeMsec, and tries a fixed list of patterns through pareTimeDateStr.
 */
package com.melrevan.android.tools.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间的解析与格式化；无法解析时返回 null（格式化返回空串）。
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    private static SimpleDateFormat fmt(String pattern) {
        // Each call builds a new formatter, so no SimpleDateFormat instance is shared between
        // callers. Locale.CHINA fixes the symbols used in parsing and output.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 按 pattern 解析时间串，返回毫秒时间戳；空串或无法解析时返回 0。
     */
    public static long formatMilliseconds(Object time, String pattern) {
        if (time == null || TextUtils.isEmpty(String.valueOf(time))) {
            return 0;
        }
        Date date = pareTimeDateStr(String.valueOf(time).trim(), pattern);
        return date == null ? 0 : date.getTime();
    }

    /**
     * time 可为毫秒数、Date，或 “yyyy-MM-dd[ HH:mm:ss]” 形式的字符串。
     */
    public static String formatTimeByDate(Object time, String pattern) {
        Date date = toDate(time);
        return date == null ? "" : fmt(pattern).format(date);
    }

    /**
     * 在 millis 上加 addSeconds 秒后格式化。
     */
    public static String formatTimeByDate(long millis, int addSeconds, String pattern) {
        // The seconds are multiplied by a long, so the product is computed in long: 3600 adds
        // 3,600,000 ms.
        return fmt(pattern).format(new Date(millis + addSeconds * 1000L));
    }

    public static Date pareTimeDateStr(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return fmt(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 把 fromPattern 格式的时间串改写为 toPattern 格式；无法解析时原样返回。
     */
    public static String pareTimeDateToStr(String time, String fromPattern, String toPattern) {
        Date date = pareTimeDateStr(time, fromPattern);
        return date == null ? (time == null ? "" : time) : fmt(toPattern).format(date);
    }

    /**
     * 去掉时间串末尾的毫秒部分："2022-08-01 10:00:00.0" → "2022-08-01 10:00:00"。
     */
    public static String spitTimeMsec(Object time) {
        if (time == null) {
            return "";
        }
        String s = String.valueOf(time);
        int dot = s.lastIndexOf('.');
        // The dot must come after the last colon. So "10:00:00.0" is cut, while "12.5" (no colon)
        // and a dotted date before the time are kept.
        return dot > 0 && s.indexOf(':') > 0 && dot > s.lastIndexOf(':') ? s.substring(0, dot) : s;
    }

    static Date toDate(Object time) {
        if (time == null) {
            return null;
        }
        if (time instanceof Date) {
            return (Date) time;
        }
        if (time instanceof Number) {
            return new Date(((Number) time).longValue());
        }
        String s = spitTimeMsec(time).trim();
        if (s.isEmpty()) {
            return null;
        }
        // A run of ten or more digits is read as a millisecond count rather than as a date.
        if (s.matches("\\d{10,}")) {
            return new Date(Long.parseLong(s));
        }
        // Longer patterns come first because parse accepts a leading match and ignores the rest.
        // If tried first, yyyy-MM-dd would turn "2022-08-01 10:00" into midnight.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"}) {
            Date date = pareTimeDateStr(s, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }
}
