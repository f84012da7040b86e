/*
 * Maps refund status codes 110 to 114 to display labels; getValueByKey returns an empty string
 * when no key matches.
 */
package com.melrevan.android.fruit.project.consts;

public enum DmRefundStatusDesc {

    /**
     * NEED_REVIEW and REFUNDING share the same label, so the label alone cannot tell them apart.
     */
    NEED_REVIEW("110", "退款中"),
    REFUND_CANCEL("111", "退款取消"),
    REFUNDING("112", "退款中"),
    REFUND_FAIL("113", "退款失败"),
    REFUND_OK("114", "退款成功"),
    ;
    private String key;
    private String value;

    private DmRefundStatusDesc(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static String getValueByKey(String key) {
        for (DmRefundStatusDesc item : DmRefundStatusDesc.values()) {
            if (item.getKey().equals(key)) {
                return item.getValue();
            }
        }
        return "";
    }
}
