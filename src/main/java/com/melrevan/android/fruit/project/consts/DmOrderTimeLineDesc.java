/*
 * Maps order timeline status names to display descriptions, with lookups by status through
 * getOrderTimeLine. Each status string differs from every other one, so a lookup matches at most
 * one constant.
 */
package com.melrevan.android.fruit.project.consts;

public enum DmOrderTimeLineDesc {

    WAIT_PAY("UN_PAYMENT", "未支付"),
    PAYED("PAYMENT_OK", "支付完成"),
    WAIT_GROUP("UN_GROUP", "未成团"),
    WAIT_PICK_UP("PREPARE_ITEMS", "待备货"),
    STOCKING("PREPAREING_ITEMS", "备货中/待发货"),
    WAIT_TAKE("PREPARE_FETCH", "待揽件"),
    WAIT_DELIVER("PREPARE_OUT", "待出仓"),
    DELIVERED("OUT_OF_WAREHOUSE", "已出仓"),
    ARRIVE_STORE("ARRIVED_STORE", "已到店"),
    DISPATCHING("DISPATCHING", "配送中/待自提/待收货"),
    REFUNDING("REFUNDING", "退款中"),
    REFUND_PART("PARTIAL_REFUND", "部分退款"),
    TRADE_SUCCESS("OK", "已完成"),
    REFUNDING_FULL("FULL_REFUND", "全额退款"),
    CANCEL("CANCEL", "取消"),
    REJECT("REJECT", "拒收"),
    CREATE_ERROR_UN_PAYMENT("CREATE_ERROR_UN_PAYMENT", "创建异常-未支付场景"),
    CREATE_ERROR_PAYMENT("CREATE_ERROR_PAYMENT", "创建异常-已支付场景"),
    ORDER_OPERATE_NULL("ORDER_OPERATE_NULL", "操作变更订单状态失败"),
    ORDER_OPERATE_HAVE_DONE("ORDER_OPERATE_HAVE_DONE", "订单操作重复"),

    ;

    private String status;

    private String statusDesc;

    private DmOrderTimeLineDesc(String status, String desc) {
        this.status = status;
        this.statusDesc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * This is an instance method, so it has to be called on some constant, though the result never
     * depends on which one. It returns null for an unknown or null status, so callers must check
     * the result before using it.
     */
    public DmOrderTimeLineDesc getOrderTimeLine(String dmOrderTimeLine) {
        for (DmOrderTimeLineDesc item : DmOrderTimeLineDesc.values()) {
            if (item.getStatus().equals(dmOrderTimeLine)) {
                return item;
            }
        }
        return null;
    }
}
