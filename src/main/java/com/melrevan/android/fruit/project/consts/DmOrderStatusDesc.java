/*
 * Maps order status codes, held as numeric strings, to the display labels shown to users.
 * getValueByKey scans every constant in declaration order and returns the label of the first key
 * that matches.
 */
package com.melrevan.android.fruit.project.consts;

public enum DmOrderStatusDesc {
    WAIT_PAY("10", "待付款"),
    PAYED("20", "已付款"),
    WAIT_GROUP("25", "未成团"),
    WAIT_PICK_UP("30", "待备货"),
    STOCKING("35", "备货中"),
    WAIT_TAKE("40", "待揽件"),
    WAIT_DELIVER("50", "待出仓"),
    DELIVERED("60", "已出仓"),
    ARRIVE_STORE("70", "已到店"),
    SENDING("80", "配送中/待自提"),
    REFUNDING("85", "退款中"),
    REFUND_PART("87", "部分退款"),
    TRADE_SUCCESS("90", "交易成功"),
    REFUNDING_FULL("95", "全额退款"),
    CANCEL("100", "已取消");
    private String key;
    private String value;

    private DmOrderStatusDesc(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns an empty string, not null, when nothing matches, and that includes a null key, since
     * equals(null) is false.
     */
    public static String getValueByKey(String key) {
        for (DmOrderStatusDesc item : DmOrderStatusDesc.values()) {
            if (item.getKey().equals(key)) {
                return item.getValue();
            }
        }
        return "";
    }
}
