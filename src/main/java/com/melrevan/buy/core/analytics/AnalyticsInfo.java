/*
 * Builds property maps that are attached to analytics events. Each call returns a new HashMap that
 * the caller owns and may change.
 */
package com.melrevan.buy.core.analytics;

import com.melrevan.buy.model.entity.good.Good;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点附带的业务属性。
 */
public final class AnalyticsInfo {
    private AnalyticsInfo() {
    }

    public static Map<String, Object> getGoodsInfo(Good good) {
        Map<String, Object> info = new HashMap<>();
        // A null good gives an empty map. A good with null fields still gets its keys, with null
        // values, which HashMap allows.
        if (good != null) {
            info.put("commodityID", good.goodsID);
            info.put("commodityName", good.goodsName);
            info.put("skuID", good.skuID);
        }
        return info;
    }

    public static Map<String, Object> getActivityInfo(String activityId, String activityName) {
        Map<String, Object> info = new HashMap<>();
        info.put("activityID", activityId);
        info.put("activityName", activityName);
        return info;
    }
}
