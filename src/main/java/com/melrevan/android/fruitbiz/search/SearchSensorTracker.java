/*
 * Builds analytics click events for the search page and sends them with SensorCenter's
 * trackAppClick. base() fills the fields both events share (page code and name, keyword, sort
 * type, referrer). Each public method then adds its own element name and details. A fresh map is
 * built for every event, so calls share no state.
 */
package com.melrevan.android.fruitbiz.search;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.sensor.center.SensorCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports fruit searches and taps on their results.
 */
public final class SearchSensorTracker {

    private SearchSensorTracker() {
    }

    public static void trackSearch(String keyword, int sortType, boolean hasResult, SensorPageValue referrer) {
        Map<String, Object> properties = base(keyword, sortType, referrer);
        properties.put("element_name", "搜索");
        properties.put("has_result", hasResult);
        SensorCenter.getInstance().get().trackAppClick(properties);
    }

    public static void trackSearchResultClick(String keyword, int sortType, int position, DmFruitGoodBean goodBean,
                                              SensorPageValue referrer) {
        // goodBean is dereferenced, so it must not be null; its goods number and name identify the
        // tapped result.
        Map<String, Object> properties = base(keyword, sortType, referrer);
        properties.put("element_name", "搜索结果点击");
        // position is passed through unchanged, so it uses whatever indexing the caller uses.
        properties.put("position", position);
        properties.put("commodityID", goodBean.getGoodsSn());
        properties.put("commodityName", goodBean.getGoodsName());
        SensorCenter.getInstance().get().trackAppClick(properties);
    }

    private static Map<String, Object> base(String keyword, int sortType, SensorPageValue referrer) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("screen_code", "2110");
        properties.put("screen_name", "搜索页");
        properties.put("key_word", keyword);
        properties.put("sort_type", sortType);
        // A missing referrer is sent as an empty string rather than left out, so every event
        // carries the key.
        properties.put("referrer", referrer == null ? "" : referrer.getReferrer());
        return properties;
    }
}
