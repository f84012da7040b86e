/*
 * Maps order flow state strings to enum constants, each with its display text. The static block
 * builds a lookup map once from values(), keyed by stateType. The lookup falls back to NONE
 * instead of returning null. Two helpers clean display text by removing the word "订单", and the
 * second also maps completion wording to "交易成功".
 */
package com.melrevan.android.fruit.project.orderdetail.store;

import java.util.HashMap;
import java.util.Map;

/**
 * for [订单流转类型相关]
 */
public enum OrderFlowType {
    //枚举定义以状态为基准：例如"PAYED"
    WAIT_PAY("WAIT_PAY", "待付款"),
    PAYED("PAYED", "订单已付款"),
    STOCKING("STOCKING", "订单备货中"),
    SENDING("SENDING", "订单配送中"),
    WAIT_PICKUP("WAIT_PICKUP", "订单待自提"),
    CANCELED("CANCELED", "订单已取消"),
    RECEIVED("RECEIVED", "订单已收货"),
    PICKED_UP("PICKED_UP", "订单已提货"),
    COMPLAINED("COMPLAINED", "已投诉"),
    REJECT("REJECT", "订单已拒收"),
    REVIEWING("REVIEWING", "退款中"),
    NOT_REFUND("NOT_REFUND", "退款失败"),
    REFUNDED("REFUNDED", "已退款"),
    GROUPBUY_PROCESS("GROUPBUY_PROCESS", "待成团"),
    OUTBOUNDED("OUTBOUNDED", "订单已出库"),
    CLOSED("CLOSED", "已关闭"),
    TRADE_SUCCESS("TRADE_SUCCESS", "交易成功"),
    WAIT_DELIVERY("WAIT_DELIVERY", "订单待配送"),
    NONE("", "");

    /**
     * Every constant except NONE uses its own name as stateType. NONE uses "", so looking up ""
     * also returns NONE.
     */
    public String stateType;
    public String stateDesc;
    private static final Map<String, OrderFlowType> map = new HashMap<>();

    static {
        for (OrderFlowType stateEnum : OrderFlowType.values()) {
            map.put(stateEnum.stateType, stateEnum);
        }
    }

    OrderFlowType(String stateType, String stateDesc) {
        this.stateType = stateType;
        this.stateDesc = stateDesc;
    }

    public static OrderFlowType getOrderFlowTypeByStateType(String stateType) {
        if (stateType == null) {
            return OrderFlowType.NONE;
        }
        // The lookup is case-sensitive: "PAYED" returns PAYED, while "payed" misses the map and
        // falls back to NONE.
        OrderFlowType statusEnum = map.get(stateType);
        if (statusEnum == null) {
            return OrderFlowType.NONE;
        }
        return statusEnum;
    }

    /**
     * 剔除“订单”二字
     */
    public static String replaceOrderLabel(String statusDesc) {
        if (statusDesc == null) {
            return "";
        }
        // For example, "订单已付款" becomes "已付款"; null gives "".
        return statusDesc.replace("订单", "");
    }

    /**
     * 剔除“订单”二字
     */
    public static String replaceOrderStatu(String statusDesc) {
        if (statusDesc == null) {
            return "";
        }
        //已自提, 已提货, 已收货 都替换为交易成功
        String tempStatusDesc = statusDesc.replace("订单", "");
        // "订单" is removed first, and then each completion phrase is replaced. For example, "订单已提货"
        // becomes "已提货" and then "交易成功".
        return tempStatusDesc.replace("已自提", "交易成功").replace("已提货", "交易成功").replace("已收货", "交易成功");
    }

}
