/*
 * Date helpers: formatting and parsing pass through to the shared time utilities, while day
 * comparisons, the age check and the picker lists are worked out here with Calendar. Day
 * comparisons turn each parsed date into a running day number, so times of day are ignored. The
 * picker lists never run past today. The month and day lists accept the labelled strings the lists
 * produce and strip all but the digits before parsing.
 */
package com.melrevan.buy.utils;

import com.melrevan.android.tools.utils.TimeFormatUtils;
import com.melrevan.android.tools.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具：格式化、时间差、日历选择器的年/月/日列表、年龄判断。
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * time 可为毫秒数或时间串，按 pattern 输出。
     */
    public static String format(Object time, String pattern) {
        return TimeFormatUtils.formatTimeByDate(time, pattern);
    }

    public static long formatMilliseconds(Object time, String pattern) {
        return TimeFormatUtils.formatMilliseconds(time, pattern);
    }

    /**
     * 当前时间加 minutes 分钟后按 pattern 输出（如支付单的失效时间）。
     */
    public static String getCurrentTime(int minutes, String pattern) {
        // Minutes are widened to long milliseconds so a large count does not overflow an int; a
        // negative count gives an earlier time.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    public static long getTimeDiff(String time1, String time2) {
        return TimeUtils.getTimeDiff(time1, time2);
    }

    public static String timeStamp2Time(long millis) {
        return TimeUtils.timeStamp2Time(millis);
    }

    public static String getFormatTimeDiff(long diff, String defaultText) {
        return TimeUtils.getFormatTimeDiff(diff, defaultText);
    }

    public static String getFormatTimeDiffShort(long diff, String defaultText) {
        return TimeUtils.getFormatTimeDiffShort(diff, defaultText);
    }

    public static String getFormatTimeDiffShort(long diff) {
        return TimeUtils.getFormatTimeDiffShort(diff, null);
    }

    public static Date getTime2(String pattern, String time) {
        return TimeFormatUtils.pareTimeDateStr(time, pattern);
    }

    public static Calendar dataToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current time.
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * 两个 pattern 格式的时间是否在同一天；任一无法解析时为 false。
     */
    public static boolean isSameDay(String time1, String time2, String pattern) {
        Date d1 = TimeFormatUtils.pareTimeDateStr(time1, pattern);
        Date d2 = TimeFormatUtils.pareTimeDateStr(time2, pattern);
        if (d1 == null || d2 == null) {
            return false;
        }
        return dayIndex(d1) == dayIndex(d2);
    }

    /**
     * target 所在日期距 now 所在日期不足 days 天（含已过去的日期）。
     */
    public static boolean isTwoDayByDay(String now, String target, int days) {
        Date d1 = TimeFormatUtils.pareTimeDateStr(now, "yyyy-MM-dd HH:mm:ss");
        Date d2 = TimeFormatUtils.pareTimeDateStr(target, "yyyy-MM-dd HH:mm:ss");
        if (d1 == null || d2 == null) {
            return false;
        }
        // Example with days 2 and now on 2024-03-01: a target on 03-02 gives 1 and is true, while
        // 03-03 gives 2 and is false; earlier targets give negative numbers and are true.
        return dayIndex(d2) - dayIndex(d1) < days;
    }

    private static long dayIndex(Date date) {
        Calendar c = dataToCalendar(date);
        long y = c.get(Calendar.YEAR) - 1L;
        // Counts days from a fixed origin with the Gregorian leap rule, so the difference of two
        // results is the number of calendar days between them: 2023-12-31 gives 738885 and
        // 2024-01-01 gives 738886.
        return y * 365 + y / 4 - y / 100 + y / 400 + c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 以 now 计，birthday 的周岁小于 age。
     */
    public static boolean isLessThanAge(Date now, Date birthday, int age) {
        if (now == null || birthday == null) {
            return false;
        }
        Calendar birth = dataToCalendar(birthday);
        // Example: a birthday of 2006-05-10 with age 18 moves to 2024-05-10 at the birth time of
        // day, and a now before that instant counts as under age.
        birth.add(Calendar.YEAR, age);
        return now.before(birth.getTime());
    }

    private static String digits(String text) {
        // Strips labels such as 年 or 月, so "1990年" becomes "1990"; null becomes an empty string,
        // which then fails to parse.
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /**
     * 从 minYear 到今年的年份列表（如 "1990年"）；月份 "03月"、日期 "01日"，拼起来即 yyyy年MM月dd日。
     */
    public static List<String> getCalendarYearList(int minYear) {
        List<String> years = new ArrayList<>();
        int current = Calendar.getInstance().get(Calendar.YEAR);
        // A minYear after the current year gives an empty list.
        for (int year = minYear; year <= current; year++) {
            years.add(year + "年");
        }
        return years;
    }

    /**
     * 该年可选的月份（今年只到当前月）。
     */
    public static List<String> getCalendarMonthList(String year) {
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, hence the +1. A year other than the current one, or null,
        // offers all 12 months.
        int last = String.valueOf(now.get(Calendar.YEAR)).equals(digits(year)) ? now.get(Calendar.MONTH) + 1 : 12;
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= last; month++) {
            months.add(String.format(Locale.CHINA, "%02d月", month));
        }
        return months;
    }

    /**
     * 该年该月可选的日期（当月只到今天）。
     */
    public static List<String> getDayListByYearAndMonth(String year, String month) {
        List<String> days = new ArrayList<>();
        int y;
        int m;
        try {
            y = Integer.parseInt(digits(year));
            m = Integer.parseInt(digits(month));
        } catch (NumberFormatException e) {
            // Year or month text that cannot be parsed yields an empty list.
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the current time fields, so only the year, the month and day 1 are
        // set.
        calendar.clear();
        calendar.set(y, m - 1, 1);
        // The real length of that month, for example 29 for February 2024.
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) == y && now.get(Calendar.MONTH) == m - 1) {
            last = now.get(Calendar.DAY_OF_MONTH);
        }
        for (int day = 1; day <= last; day++) {
            days.add(String.format(Locale.CHINA, "%02d日", day));
        }
        return days;
    }
}
