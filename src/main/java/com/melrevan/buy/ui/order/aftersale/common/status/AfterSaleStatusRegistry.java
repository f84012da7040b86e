package com.melrevan.buy.ui.order.aftersale.common.status;

import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The parts of an after-sale page that listen for the loaded order. The page registers them
 * when its views exist and clears them when it is destroyed.
 */
public class AfterSaleStatusRegistry {
    private static final ArrayList<OrderDetailCallback> LISTENERS = new ArrayList<>();

    /**
     * Null entries are skipped; a part already registered is not added twice.
     */
    public static synchronized void registerAllOrderStatusListener(OrderDetailCallback... callbacks) {
        if (callbacks == null) {
            return;
        }
        for (OrderDetailCallback callback : Arrays.asList(callbacks)) {
            if (callback != null && !LISTENERS.contains(callback)) {
                LISTENERS.add(callback);
            }
        }
    }

    /**
     * A copy, so a listener may register or clear while the caller walks the list.
     */
    public static synchronized ArrayList<OrderDetailCallback> getOrderStatusListener() {
        return new ArrayList<>(LISTENERS);
    }

    public static synchronized void unRegisterAllOrderStatusListener() {
        LISTENERS.clear();
    }
}
