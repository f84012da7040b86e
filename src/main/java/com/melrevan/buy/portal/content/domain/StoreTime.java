/*
 * Holds default split and delay times as strings and picks the full or half value from two
 * switches. The class has no instance fields, only these constants and two static helpers.
 */
package com.melrevan.buy.portal.content.domain;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.android.tools.utils.PriceUtils;

import java.io.Serializable;

@JSONType(parseFeatures = {Feature.SupportArrayToBean},
        serialzeFeatures = {SerializerFeature.BeanToArray})
public class StoreTime implements Serializable, ConfigValueSource {
    private static final long serialVersionUID = 6664615742951035823L;
    public static final String DEFAULT_STORE_SPLIT_TIME_HALF = "30";
    public static final String DEFAULT_STORE_SPLIT_TIME = "60";
    public static final String DEFAULT_STORE_DELAY_TIME_HALF = "29";
    public static final String DEFAULT_STORE_DELAY_TIME = "59";

    // The half-hour values apply only when the first switch is off and the second is on
    public static String getSplitTimeStatic(boolean useCacheSwitch, boolean storeTimeSwitch) {
        // For example, false then true gives "30", while true with true, or false with false,
        // gives "60".
        return !useCacheSwitch && storeTimeSwitch ? DEFAULT_STORE_SPLIT_TIME_HALF : DEFAULT_STORE_SPLIT_TIME;
    }

    // Uses the same switch rule as the split time but returns an int one lower: 29 goes with "30"
    // and 59 with "60", parsed through PriceUtils.parseInt.
    public static int getDelayTimeStatic(boolean useCacheSwitch, boolean storeTimeSwitch) {
        return PriceUtils.parseInt(!useCacheSwitch && storeTimeSwitch ? DEFAULT_STORE_DELAY_TIME_HALF : DEFAULT_STORE_DELAY_TIME);
    }
}
