/*
 * Sends analytics for the next-day search page. Both events start from base(), which fills the
 * screen code and name, the keyword, the search type and the referrer. Each event then adds its
 * element name and its own fields and hands the map to SensorCenter as an app click.
 */
package com.melrevan.android.fresh.search;

import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics of the fresh search page: a search with its outcome, and a tap on a result.
 */
public final class SearchTracker {

    private SearchTracker() {
    }

    public static void trackSearch(String keyword, int sourceType, boolean hasResult, ReferrerPageValue referrer) {
        // has_result is set by the caller, so it reports whatever outcome the caller decided.
        Map<String, Object> properties = base(keyword, sourceType, referrer);
        properties.put("element_name", "搜索");
        properties.put("has_result", hasResult);
        SensorCenter.getInstance().get().trackAppClick(properties);
    }

    public static void trackSearchResultClick(String keyword, int sourceType, int position, DmFreshGoodBean goodBean,
                                              ReferrerPageValue referrer) {
        // goodBean must not be null; its goods number and name are read without a check.
        Map<String, Object> properties = base(keyword, sourceType, referrer);
        properties.put("element_name", "搜索结果点击");
        // The position is sent exactly as the caller gives it.
        properties.put("position", position);
        properties.put("commodityID", goodBean.getGoodsSn());
        properties.put("commodityName", goodBean.getGoodsName());
        SensorCenter.getInstance().get().trackAppClick(properties);
    }

    private static Map<String, Object> base(String keyword, int sourceType, ReferrerPageValue referrer) {
        // A new map on each call, so the two events never share or overwrite each other's
        // properties.
        Map<String, Object> properties = new HashMap<>();
        properties.put("screen_code", "21001");
        properties.put("screen_name", "次日达搜索页");
        properties.put("key_word", keyword);
        properties.put("search_type", sourceType);
        // A null referrer becomes an empty string, while the keyword and search type are put as
        // given.
        properties.put("referrer", referrer == null ? "" : referrer.getReferrer());
        return properties;
    }
}
