/*
 * Turns an event name into screen and element properties and sends them to SensorCenter. The name
 * is split at the first '&' into a screen part and an element part, and each part is split at its
 * first '_' into a code and a name. build merges properties in a fixed order: common values first,
 * then the parsed name, then the caller's extras. A later layer overrides an earlier one when keys
 * are the same.
 */
package com.melrevan.buy.core.analytics;

import android.text.TextUtils;

import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.sensor.center.SensorTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面埋点入口。事件名写作 “页面码_页面名&元素码_元素名”（如 "2001_登录/注册页&200100001_注册/登录"），
 * 页面事件只有前半部分；拆开后连同公共属性交给 {@link SensorCenter} 上报。
 */
public class AnalyticsTracker {
    /**
     * 页面停留时长事件。
     */
    public static final String EVENT_VIEW_SCREEN_DURATION = "AppViewScreenDuration";

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * 拆出 “码_名” 两部分；没有下划线时整段作为名称。
     */
    static void putCodeAndName(Map<String, Object> properties, String part, String codeKey, String nameKey) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        // Only the first underscore splits the part. For example, "10_Home_Top" gives code "10"
        // and name "Home_Top".
        int underline = part.indexOf('_');
        // Requires > 0, so a part starting with '_' (index 0) or with no '_' (-1) is stored whole
        // as the name, with no code.
        if (underline > 0) {
            properties.put(codeKey, part.substring(0, underline));
            properties.put(nameKey, part.substring(underline + 1));
        } else {
            properties.put(nameKey, part);
        }
    }

    static Map<String, Object> parse(String trackName) {
        Map<String, Object> properties = new HashMap<>();
        if (TextUtils.isEmpty(trackName)) {
            return properties;
        }
        // Only the first '&' separates screen from element. For example, "10_Home&20_Banner" gives
        // screen 10/Home and element 20/Banner. A trailing "&" gives an empty element, which
        // putCodeAndName skips.
        int and = trackName.indexOf('&');
        String screen = and < 0 ? trackName : trackName.substring(0, and);
        String element = and < 0 ? null : trackName.substring(and + 1);
        putCodeAndName(properties, screen, "screen_code", "screen_name");
        putCodeAndName(properties, element, "element_code", "element_name");
        return properties;
    }

    private Map<String, Object> build(String trackName, Map<String, ?> extra) {
        // Starts from a copy of the common properties, so adding the parsed name and extras does
        // not change the map SensorCenter returned.
        Map<String, Object> properties = new HashMap<>(SensorCenter.getInstance().getCommonValue(1));
        properties.putAll(parse(trackName));
        if (extra != null) {
            properties.putAll(extra);
        }
        return properties;
    }

    public void trackAppClick(String trackName) {
        trackAppClick(trackName, null);
    }

    public void trackAppClick(String trackName, Map<String, ?> extra) {
        // A click with neither a name nor extras is not sent. Extras with an empty name still send
        // a click event that has only common and extra properties.
        if (TextUtils.isEmpty(trackName) && extra == null) {
            return;
        }
        SensorCenter.getInstance().get().trackAppClick(build(trackName, extra));
    }

    public void trackAppViewScreen(String screen) {
        trackAppViewScreen(screen, null);
    }

    public void trackAppViewScreen(String screen, Map<String, ?> extra) {
        SensorCenter.getInstance().get().track(SensorTracker.EVENT_APP_VIEW_SCREEN, build(screen, extra));
    }

    /**
     * 开始计算页面停留时长（在 {@link #trackTimerEnd} 时上报）。
     */
    public void trackTimerStart() {
        SensorCenter.getInstance().get().trackTimerStart(EVENT_VIEW_SCREEN_DURATION);
    }

    public void trackTimerEnd(String screen) {
        trackTimerEnd(screen, null);
    }

    public void trackTimerEnd(String screen, Map<String, ?> extra) {
        SensorCenter.getInstance().get().trackTimerEnd(EVENT_VIEW_SCREEN_DURATION, build(screen, extra));
    }

    public void trackAppStart(Map<String, ?> startInfo) {
        // Passing null as the name adds no screen or element keys, so the start event carries only
        // common properties and startInfo.
        SensorCenter.getInstance().get().track(SensorTracker.EVENT_APP_START, build(null, startInfo));
    }
}
