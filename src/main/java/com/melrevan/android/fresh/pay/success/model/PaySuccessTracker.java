/*
 * Sends one analytics event for a paid next-day order. Each call builds a fresh property map with
 * the pay-success screen code and name, the element name and the order id, and passes it to
 * SensorCenter as an app click.
 */
package com.melrevan.android.fresh.pay.success.model;

import android.content.Context;

import com.melrevan.android.sensor.center.SensorCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics of the fresh pay-success page: one event for the paid order.
 */
public class PaySuccessTracker {

    private final Context context;

    public PaySuccessTracker(Context context) {
        this.context = context;
    }

    public void vipPaySuccessEvent(String orderId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("screen_code", "21004");
        properties.put("screen_name", "次日达支付成功页");
        properties.put("element_name", "支付成功");
        // A null order id is sent as an empty string, so the property is never missing.
        properties.put("order_id", orderId == null ? "" : orderId);
        SensorCenter.getInstance().get().trackAppClick(properties);
    }
}
