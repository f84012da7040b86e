/*
 * Forwards analytics events to the Sensors Data SDK singleton and converts property maps to
 * JSONObject through toJson on every path that carries properties. trackAppClick,
 * trackFavouriteStore, trackAppLogOff and the exposure path all go through track with a fixed
 * event-name constant. addExposureView reports at once when the view is already visible with a
 * width. Otherwise it registers a layout listener that reports once and then unregisters itself.
 */
package com.melrevan.android.sensor.center;

import android.view.View;
import android.view.ViewTreeObserver;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 埋点上报：把事件与属性交给神策 SDK。
 */
public class SensorTracker {
    public static final String EVENT_APP_CLICK = "AppClick";
    public static final String EVENT_APP_VIEW_SCREEN = "AppViewScreen";
    public static final String EVENT_APP_EXPOSURE = "AppExposure";
    public static final String EVENT_APP_LOG_OFF = "AppLogOff";
    public static final String EVENT_APP_START = "AppStart";
    public static final String EVENT_FAVOURITE_STORE = "FavouriteStore";

    /**
     * A null map gives an empty object. Entries with a null key or a null value are skipped, so
     * {a=1, b=null} becomes {"a":1}. An entry that put rejects is dropped and the remaining
     * entries are kept.
     */
    static JSONObject toJson(Map<String, ?> properties) {
        JSONObject json = new JSONObject();
        if (properties == null) {
            return json;
        }
        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
                // 非法的数值（NaN）不上报
            }
        }
        return json;
    }

    public void track(String event, Map<String, ?> properties) {
        SensorsDataAPI.sharedInstance().track(event, toJson(properties));
    }

    public void trackAppClick(Map<String, ?> properties) {
        track(EVENT_APP_CLICK, properties);
    }

    /**
     * 收藏、取消收藏门店。
     */
    public void trackFavouriteStore(Map<String, ?> properties) {
        track(EVENT_FAVOURITE_STORE, properties);
    }

    public void trackAppLogOff(Map<String, ?> properties) {
        track(EVENT_APP_LOG_OFF, properties);
    }

    /**
     * view 对用户可见时上报一次曝光事件（尚不可见时等到布局后可见再报）。
     */
    public void addExposureView(final View view, final Map<String, ?> properties) {
        if (view == null) {
            return;
        }
        // The width check catches views that are shown but not yet measured, because isShown can
        // be true before layout gives the view a size.
        if (view.isShown() && view.getWidth() > 0) {
            track(EVENT_APP_EXPOSURE, properties);
            return;
        }
        // If the view never becomes visible with a width, this listener stays registered and no
        // exposure is sent.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.isShown() && view.getWidth() > 0) {
                    // The listener is removed before tracking, so each addExposureView call
                    // reports at most once. Calling the method again on the same view reports
                    // again.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    track(EVENT_APP_EXPOSURE, properties);
                }
            }
        });
    }

    /**
     * 用户是否允许个性化推荐（写入用户属性）。
     */
    public void profileSetRecommendation(boolean enabled) {
        SensorsDataAPI.sharedInstance().profileSet("recommendation_enabled", enabled);
    }

    /**
     * 让 H5 页面的埋点经由 App 上报。
     */
    public void showUpX5WebView(Object webView, boolean enableVerify) {
        SensorsDataAPI.sharedInstance().showUpX5WebView(webView, enableVerify);
    }

    /**
     * The SDK pairs trackTimerStart and trackTimerEnd by event name, and only the end call carries
     * properties.
     */
    public void trackTimerStart(String event) {
        SensorsDataAPI.sharedInstance().trackTimerStart(event);
    }

    public void trackTimerEnd(String event, Map<String, ?> properties) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(event, toJson(properties));
    }
}
