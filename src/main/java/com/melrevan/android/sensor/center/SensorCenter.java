/*
 * Process-wide holder for one SensorTracker and an optional SensorListener set through init.
 * Events go either to the tracker through get() or straight to AnalyticsTracker. getCommonValue
 * asks the listener for a biz type's common properties and never returns null.
 */
package com.melrevan.android.sensor.center;

import com.melrevan.android.sensor.center.provider.SensorListener;
import com.melrevan.buy.core.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点中心：持有应用提供的公共属性来源与上报器。
 */
public class SensorCenter {
    private static final SensorCenter INSTANCE = new SensorCenter();

    /**
     * One tracker for the whole process, created with the holder.
     */
    private final SensorTracker tracker = new SensorTracker();
    /**
     * Null until init is called; a later init replaces it.
     */
    private SensorListener listener;

    private SensorCenter() {
    }

    public static SensorCenter getInstance() {
        return INSTANCE;
    }

    public static void init(SensorListener listener) {
        INSTANCE.listener = listener;
    }

    public SensorTracker get() {
        return tracker;
    }

    /**
     * 点击事件，事件名写作 “页面码_页面名&元素码_元素名”，由 {@link AnalyticsTracker} 拆开上报。
     */
    public void trackAppClick(String trackName) {
        AnalyticsTracker.getInstance().trackAppClick(trackName);
    }

    public void trackAppClick(String trackName, Map<String, Object> extra) {
        AnalyticsTracker.getInstance().trackAppClick(trackName, extra);
    }

    /**
     * 应用提供的公共属性；未初始化时为空表。
     */
    public Map<String, Object> getCommonValue(int bizType) {
        Map<String, Object> values = listener == null ? null : listener.getCommonValue(bizType);
        // A missing listener, or a listener that returns null, gives a new empty mutable map.
        return values == null ? new HashMap<String, Object>() : values;
    }
}
