/*
 * Sends a BannerClick event with the caller's params through the shared SensorCenter tracker.
 */
package com.melrevan.android.sensor.center;

import java.util.Map;

/**
 * Banner 点击上报。
 */
public final class BannerTracker {
    public static final String EVENT_BANNER_CLICK = "BannerClick";

    private BannerTracker() {
    }

    public static void trackClickBanner(Map<String, Object> params) {
        SensorCenter.getInstance().get().track(EVENT_BANNER_CLICK, params);
    }
}
