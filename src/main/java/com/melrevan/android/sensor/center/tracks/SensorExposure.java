/*
 * Holds fixed screen and banner details set through a builder, and reports an exposure for its
 * view at most once per four-hour window per position code. track reads the last report time for a
 * code from CacheManager; only when more than four hours have passed does it store the new time
 * and pass the view plus a six-entry map to the sensor center. The last time is keyed only by the
 * position code, so every instance using the same code shares one window.
 */
package com.melrevan.android.sensor.center.tracks;

import android.view.View;

import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.sensor.center.SensorCenter;

import java.util.HashMap;
import java.util.Map;

public class SensorExposure {
    private final View view;

    private final String screenName;

    private final String screenCode;

    private final String screenType;

    private final String bannerId;

    private final String bannerName;

    private final String bannerType;

    /**
     * Package-private, so code outside this package goes through builder(); values are stored as
     * given, null included.
     */
    SensorExposure(View view, String screenName, String screenCode, String screenType, String bannerId, String bannerName, String bannerType) {
        this.view = view;
        this.screenName = screenName;
        this.screenCode = screenCode;
        this.screenType = screenType;
        this.bannerId = bannerId;
        this.bannerName = bannerName;
        this.bannerType = bannerType;
    }

    public static SensorExposureBuilder builder() {
        return new SensorExposureBuilder();
    }


    /**
     * currentTime must be in milliseconds to match the window. Example: a code never reported
     * reads the default 0 and reports at once; one stored 3 hours earlier is skipped, and exactly
     * 4 hours is skipped too because the test is strict.
     */
    public final synchronized void track(String bannerPosCode, long currentTime) {
        long lastTime = CacheManager.I.getLong(bannerPosCode, 0L);
        // Equals 14,400,000 ms.
        long windowMs = 1000 * 60 * 60 * 4L;
        if (currentTime - lastTime > windowMs) {
            // The time is stored before reporting, so the window restarts even if the report call
            // throws.
            CacheManager.I.putLong(bannerPosCode, currentTime);
            reportExposure();
        }

    }

    private void reportExposure() {
        // Capacity 8 holds the six keys without a resize under the default load factor.
        Map<String, Object> datas = new HashMap<>(8);
        datas.put("screen_code", screenCode);
        datas.put("screen_name", screenName);
        datas.put("screen_type", screenType);
        datas.put("banner_id", bannerId);
        datas.put("banner_name", bannerName);
        datas.put("banner_type", bannerType);
        SensorCenter.getInstance().get().addExposureView(view, datas);
    }


    public static class SensorExposureBuilder {
        private View view;
        private String screenName;
        private String screenCode;
        private String screenType;
        private String bannerId;
        private String bannerName;
        private String bannerType;

        SensorExposureBuilder() {
        }

        public SensorExposureBuilder view(View view) {
            this.view = view;
            return this;
        }

        public SensorExposureBuilder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public SensorExposureBuilder screenCode(String screenCode) {
            this.screenCode = screenCode;
            return this;
        }

        public SensorExposureBuilder screenType(String screenType) {
            this.screenType = screenType;
            return this;
        }

        public SensorExposureBuilder bannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public SensorExposureBuilder bannerName(String bannerName) {
            this.bannerName = bannerName;
            return this;
        }

        public SensorExposureBuilder bannerType(String bannerType) {
            this.bannerType = bannerType;
            return this;
        }

        /**
         * Fields never set pass through as null.
         */
        public SensorExposure build() {
            return new SensorExposure(view, screenName, screenCode, screenType, bannerId, bannerName, bannerType);
        }

        public String toString() {
            return "SensorExposure.SensorExposureBuilder(view=" + this.view + ", screenName=" + this.screenName + ", screenCode=" + this.screenCode + ", screenType=" + this.screenType + ", bannerId=" + this.bannerId + ", bannerName=" + this.bannerName + ", bannerType=" + this.bannerType + ")";
        }
    }
}
