package com.melrevan.vip.ui.good.settlement.util;

import android.text.TextUtils;

import com.melrevan.buy.portal.order.domain.CustomPair;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Cuts a store's delivery window ("HH:mm-HH:mm") into hour slots of one day and builds their
 * texts.
 */
public final class DeliveryTimeHelper {

    private DeliveryTimeHelper() {
    }

    /** Splits "08:00-22:00" (also "~") into begin and end; missing halves are empty strings. */
    public static CustomPair<String, String> getSplitTimePair(String interval) {
        if (TextUtils.isEmpty(interval)) {
            return new CustomPair<>("", "");
        }
        String[] parts = interval.split("[-~]");
        String begin = parts.length > 0 ? parts[0].trim() : "";
        String end = parts.length > 1 ? parts[1].trim() : "";
        return new CustomPair<>(begin, end);
    }

    /**
     * Slots "HH:mm-HH:mm" from begin to end, stepMinutes long each; the last one ends at end.
     * Returns an empty list when a time cannot be read or end is not after begin.
     */
    public static List<String> getSplitTimeList(String begin, String end, String stepMinutes) {
        List<String> slots = new ArrayList<>();
        int from = minutesOf(begin);
        int to = minutesOf(end);
        int step;
        try {
            step = Integer.parseInt(stepMinutes);
        } catch (NumberFormatException e) {
            step = 60;
        }
        if (from < 0 || to <= from || step <= 0) {
            return slots;
        }
        for (int start = from; start < to; start += step) {
            int stop = Math.min(start + step, to);
            slots.add(hhmm(start) + "-" + hhmm(stop));
        }
        return slots;
    }

    /** One interval per slot on the day of calendar. */
    public static List<DeliveryHourInterval> getDeliveryTimeList(Calendar calendar, List<String> slots) {
        List<DeliveryHourInterval> list = new ArrayList<>();
        if (calendar == null || slots == null) {
            return list;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        String dayText = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(calendar.getTime());
        for (String slot : slots) {
            CustomPair<String, String> pair = getSplitTimePair(slot);
            DeliveryHourInterval interval = new DeliveryHourInterval();
            interval.deliveryTimeBegin = day + " " + pair.first + ":00";
            interval.deliveryTimeEnd = day + " " + pair.second + ":00";
            interval.deliverySection = dayText + " " + slot;
            list.add(interval);
        }
        return list;
    }

    /** The date label of the day of calendar, e.g. "12月16日 周三". */
    public static List<String> getShowDateText(Calendar calendar) {
        List<String> list = new ArrayList<>();
        if (calendar == null) {
            return list;
        }
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String date = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(calendar.getTime());
        list.add(date + " " + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        return list;
    }

    private static int minutesOf(String hhmm) {
        if (TextUtils.isEmpty(hhmm)) {
            return -1;
        }
        String[] parts = hhmm.split(":");
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String hhmm(int minutes) {
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
