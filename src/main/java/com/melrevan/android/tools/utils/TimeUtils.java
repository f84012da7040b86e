/*
 * Computes and formats time differences, converts between timestamps and date strings, and offers
 * small string helpers for null checks, splitting, joining and phone grouping. Most parsing is
 * handed to TimeFormatUtils.toDate, so these methods accept the same inputs: a Date, a millisecond
 * number, a long digit string or one of its date and time patterns. Unparseable input gives 0, an
 * empty string or null.
 */
package com.melrevan.android.tools.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间差、时间戳与字符串拆合。时间串默认格式 “yyyy-MM-dd HH:mm:ss”。
 */
public final class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /**
     * time1 - time2 的毫秒数；任一无法解析时为 0。
     */
    public static long getTimeDiff(String time1, String time2) {
        Date d1 = TimeFormatUtils.toDate(time1);
        Date d2 = TimeFormatUtils.toDate(time2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // Positive when time1 is later: "2022-08-01 10:00:05" minus "2022-08-01 10:00:00" is 5000.
        return d1.getTime() - d2.getTime();
    }

    /**
     * 毫秒差显示为 “X天X小时X分X秒”（省略前面为 0 的单位）；差值不大于 0 时返回 defaultText（null 视为空串）。
     */
    public static String getFormatTimeDiff(long diff, String defaultText) {
        if (diff <= 0) {
            return defaultText == null ? "" : defaultText;
        }
        long seconds = diff / 1000;
        long days = seconds / 86400;
        // Hours take the remainder after whole days, and minutes the remainder after whole hours:
        // 90061000 ms is 90061 s, giving 1 day, 1 hour, 1 minute and 1 second.
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Once a larger unit appears, each smaller one is shown even when zero. So 86405000 ms
        // reads 1天0小时0分5秒, while 65000 ms reads 1分5秒.
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(secs).append("秒");
        return sb.toString();
    }

    public static String getFormatTimeDiffShort(long diff, String defaultText) {
        if (diff <= 0) {
            return defaultText == null ? "" : defaultText;
        }
        long seconds = diff / 1000;
        long days = seconds / 86400;
        if (days > 0) {
            return days + "天";
        }
        long hours = seconds / 3600;
        if (hours > 0) {
            return hours + "小时";
        }
        // Only the largest whole unit is kept, and it is floored. Anything under an hour shows at
        // least one minute, so 30000 ms gives 1分钟.
        return Math.max(1, seconds / 60) + "分钟";
    }

    public static String getFormatTimeDiffShort(long diff) {
        return getFormatTimeDiffShort(diff, null);
    }

    public static String timeStamp2Time(long millis) {
        // The long is boxed and reaches the Number branch of toDate.
        return timeStamp2Time(millis, DEFAULT_PATTERN);
    }

    public static String timeStamp2Time(Object millis, String pattern) {
        return TimeFormatUtils.formatTimeByDate(millis, pattern);
    }

    public static String timeStamp2Time(Object millis) {
        return TimeFormatUtils.formatTimeByDate(millis, DEFAULT_PATTERN);
    }

    /**
     * 时间串 → 毫秒时间戳；无法解析时为 0。
     */
    public static long time2TimeStamp(String time) {
        Date date = TimeFormatUtils.toDate(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 按 pattern 解析时间串。
     */
    public static Date getTime(String pattern, String time) {
        return TimeFormatUtils.pareTimeDateStr(time, pattern);
    }

    public static String getFormaTimeByDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 去掉秒："2022-08-01 10:20:30" → "2022-08-01 10:20"。
     */
    public static String spitTime(String time) {
        String s = spitTimeMsec(time);
        // Only a full 19-character value with its seconds colon at index 16 is cut. Any other
        // value comes back unchanged once the fraction is removed.
        if (s.length() == DEFAULT_PATTERN.length() && s.charAt(16) == ':') {
            return s.substring(0, 16);
        }
        return s;
    }

    public static String spitTimeMsec(String time) {
        return TimeFormatUtils.spitTimeMsec(time);
    }

    /**
     * null、空串与 "null" 都算空。
     */
    public static boolean isEmptyNull(String value) {
        // " null " counts as empty because it is trimmed first, but a string of only spaces does
        // not.
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value.trim());
    }

    public static List<String> splitString(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        // The separator is quoted, so "." or "|" split literally, and empty pieces are dropped:
        // "a,,b," gives [a, b].
        for (String part : text.split(java.util.regex.Pattern.quote(separator))) {
            if (!part.isEmpty()) {
                result.add(part);
            }
        }
        return result;
    }

    public static String mergeString(List<String> parts, String separator) {
        if (parts == null || parts.isEmpty()) {
            return "";
        }
        return TextUtils.join(separator, parts);
    }

    public static String mergeString(String[] parts, String separator) {
        return parts == null ? "" : mergeString(Arrays.asList(parts), separator);
    }

    /**
     * 手机号按 3-4-4 分段："13812345678" → "138 1234 5678"；非 11 位原样返回。
     */
    public static String separateString(String phone) {
        if (phone == null || phone.length() != 11) {
            // Null becomes the empty string.
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
