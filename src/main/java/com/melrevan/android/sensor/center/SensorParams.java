/*
 * Keeps click-tracking properties in a map stored as a tag on a View under one fixed tag id, so
 * that ClickAspect can read them back with get and merge them into the AppClick event.
 * createOrGetEmpty reuses a map that is already attached, so successive create* calls on the same
 * view add keys to one shared map instead of replacing it. A later call with the same key
 * overwrites the earlier value. With a null view the returned map is detached, and get cannot
 * reach its entries.
 */
package com.melrevan.android.sensor.center;

import android.view.View;

import com.melrevan.android.componentservice.R;

import java.util.HashMap;

/**
 * 挂在被点击的 View 上的埋点属性，点击切面上报时一并带上。
 */
public class SensorParams extends HashMap<String, Object> {

    /**
     * 取 view 上已有的属性表，没有时新建并挂上；view 为 null 时返回不挂载的空表。
     */
    public static SensorParams createOrGetEmpty(View view) {
        if (view == null) {
            return new SensorParams();
        }
        // A tag of some other type under the same id is not reused; the new map set below replaces
        // it.
        Object tag = view.getTag(R.id.fw_sensor_params_tag);
        if (tag instanceof SensorParams) {
            return (SensorParams) tag;
        }
        SensorParams params = new SensorParams();
        view.setTag(R.id.fw_sensor_params_tag, params);
        return params;
    }

    /**
     * view 上挂的属性表，没有时为 null。
     */
    public static SensorParams get(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(R.id.fw_sensor_params_tag);
        return tag instanceof SensorParams ? (SensorParams) tag : null;
    }

    /**
     * Each create* helper writes its two keys into the view's shared map, or into a throwaway map
     * when the view is null. Values may be null here; SensorTracker.toJson drops null values when
     * the event is reported.
     */
    public static SensorParams createBanner(View view, String bannerId, String bannerName) {
        SensorParams params = createOrGetEmpty(view);
        params.put("banner_id", bannerId);
        params.put("banner_name", bannerName);
        return params;
    }

    public static SensorParams createGoodInfo(View view, String goodsSn, String goodsName) {
        SensorParams params = createOrGetEmpty(view);
        params.put("commodityID", goodsSn);
        params.put("commodityName", goodsName);
        return params;
    }

    public static SensorParams createActivity(View view, String activityId, String activityName) {
        SensorParams params = createOrGetEmpty(view);
        params.put("activityID", activityId);
        params.put("activityName", activityName);
        return params;
    }

    public static SensorParams createCategory(View view, String categoryCode, String categoryName) {
        SensorParams params = createOrGetEmpty(view);
        params.put("categoryID", categoryCode);
        params.put("categoryName", categoryName);
        return params;
    }

    public static SensorParams createFeedback(View view, String content, String feedbackType) {
        SensorParams params = createOrGetEmpty(view);
        params.put("feedback_content", content);
        params.put("feedback_type", feedbackType);
        return params;
    }
}
