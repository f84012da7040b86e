package com.melrevan.android.sensor.center.provider;

import java.util.Map;

/**
 * 埋点 SDK 向应用取公共属性（登录状态、城市、门店等）。
 */
public interface SensorListener {
    /**
     * bizType：0 次日达（生鲜），其他为及时达（水果）。
     */
    Map<String, Object> getCommonValue(int bizType);
}
