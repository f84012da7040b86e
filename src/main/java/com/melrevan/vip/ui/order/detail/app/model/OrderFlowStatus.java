package com.melrevan.vip.ui.order.detail.app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A step of the VIP order flow (its server state name) and the text the timeline shows. */
public class OrderFlowStatus {
    private static final Map<String, String> DESCS = new LinkedHashMap<>();

    static {
        DESCS.put("WAIT_PAY", "订单待支付");
        DESCS.put("PAYED", "订单支付成功");
        DESCS.put("STOCKING", "商家备货中");
        DESCS.put("OUTBOUNDED", "商品已出库");
        DESCS.put("WAIT_DELIVERY", "订单待配送");
        DESCS.put("SENDING", "骑手配送中");
        DESCS.put("WAIT_PICKUP", "订单待自提");
        DESCS.put("PICKED_UP", "订单已完成（已自提）");
        DESCS.put("TRADE_SUCCESS", "订单已完成");
        DESCS.put("CANCELED", "订单已取消");
        DESCS.put("CLOSED", "订单已关闭");
    }

    private final String status;

    public OrderFlowStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return getDesc(status);
    }

    /** The timeline text of a state; unknown states show as they are. */
    public static String getDesc(String status) {
        String desc = DESCS.get(status);
        return desc == null ? status : desc;
    }

    /** The steps after payment, in flow order (a new list each time, for the caller to trim). */
    public static List<OrderFlowStatus> values() {
        List<OrderFlowStatus> list = new ArrayList<>();
        for (String status : DESCS.keySet()) {
            if (!"WAIT_PAY".equals(status)) {
                list.add(new OrderFlowStatus(status));
            }
        }
        return list;
    }
}
