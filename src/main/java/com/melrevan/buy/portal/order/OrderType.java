/*
 * Lists the order kinds, each bound to a one-letter code that toString returns. A hand-filled
 * static map turns a code back into its constant.
 */
package com.melrevan.buy.portal.order;

import java.util.HashMap;
import java.util.Map;

public enum OrderType {

    PRESELL("P"),
    TAKEINSTORE("N"),
    IMMEDIATELY("A"),
    TIMING("B"),
    TOMORROW("C"),
    CONTAINER("D"),
    QUICK("E"),
    //-------------vip----------------//
    VIP_TIMING("F"),
    VIP_PRESELL("G"),
    VIP_CIRCLE("H"),
    VEGETABLE("K"),
    TRY_EAT("S");

    /**
     * Each of the twelve constants is registered by an explicit put below. A new constant must
     * also get a put line here, or lookup returns null for its code.
     */
    private static final Map<String, OrderType> orderTypeMap = new HashMap<>();
    static {
        orderTypeMap.put(PRESELL.toString(), PRESELL);
        orderTypeMap.put(IMMEDIATELY.toString(), IMMEDIATELY);
        orderTypeMap.put(TAKEINSTORE.toString(), TAKEINSTORE);
        orderTypeMap.put(TIMING.toString(), TIMING);
        orderTypeMap.put(VIP_TIMING.toString(), VIP_TIMING);
        orderTypeMap.put(VIP_PRESELL.toString(), VIP_PRESELL);
        orderTypeMap.put(VIP_CIRCLE.toString(), VIP_CIRCLE);
        orderTypeMap.put(TOMORROW.toString(), TOMORROW);
        orderTypeMap.put(CONTAINER.toString(), CONTAINER);
        orderTypeMap.put(QUICK.toString(), QUICK);
        orderTypeMap.put(VEGETABLE.toString(), VEGETABLE);
        orderTypeMap.put(TRY_EAT.toString(), TRY_EAT);
    }


    private String mValue;

    OrderType(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return mValue;
    }

    /**
     * Returns null for an unknown or null code; there is no fallback constant.
     */
    public static OrderType getOrderTypeByValue(String value) {
        return orderTypeMap.get(value);
    }

}
