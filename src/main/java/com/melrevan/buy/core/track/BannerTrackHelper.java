/*
 * Builds the property map for a banner click event from the banner's id, name, open type and open
 * value. A null banner gives an empty map rather than null, so callers can still add to it.
 */
package com.melrevan.buy.core.track;

import com.melrevan.buy.portal.content.domain.BannerContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Banner 点击埋点的属性。
 */
public final class BannerTrackHelper {
    private BannerTrackHelper() {
    }

    public static Map<String, Object> getBannerInfo(BannerContent content) {
        Map<String, Object> info = new HashMap<>();
        if (content != null) {
            info.put("banner_id", content.getBannerID());
            info.put("banner_name", content.getName());
            info.put("open_type", content.getOpenType());
            info.put("open_value", content.getOpenValue());
        }
        return info;
    }
}
