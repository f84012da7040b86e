/*
 * Holds the full payment record for an order as plain string fields and sorts its payStatus into
 * one of four outcomes. Each check compares payStatus with one literal, ignoring case, so
 * "success" counts as SUCCESS. A null or unrecognised status makes all four checks return false,
 * so callers need a fallback branch for that case.
 */
package com.melrevan.buy.common.ui.payment.core.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 订单支付状态
 */
public class OrderPaymentStateEntity implements BaseSerializableEntity {

    /**
     * 支付状态，支付成功
     * SUCCESS(已支付),PREPAY(待支付),FAIL(支付失败)
     */
    public static final String PAY_STATUS_SUCCESS = "SUCCESS";
    public static final String PAY_STATUS_PREPAY = "PREPAY";
    public static final String PAY_STATUS_FAIL = "FAIL";
    /**
     * A fourth outcome besides the three listed above; only isPayStatusInsufficient tests for it.
     */
    public static final String PAY_STATUS_INSUFFICIENT = "INSUFFICIENT";  //可用额度不足

    public String body;
    public String channel;
    public String createTime;
    public String customerId;
    public String description;
    public String isRefund;
    public String orderNo;
    public String payId;
    /**
     * The only field the status checks read; tradeStatus is a separate value and none of the
     * checks consult it.
     */
    public String payStatus;
    public String prepayId;
    public String spbillCreateIP;
    public String subject;
    public String timeExpire;
    public String totalFee;
    public String tradeStatus;
    public String tradeTime;
    public String updateTime;

    public boolean isPayStatusSuccess() {
        return  "SUCCESS".equalsIgnoreCase(payStatus);
    }

    public boolean isPayStatusFail() {
        return  "FAIL".equalsIgnoreCase(payStatus);
    }

    /**
     * Kept apart from isPayStatusFail: an "INSUFFICIENT" status returns false from that check, so
     * callers must test it on its own.
     */
    public boolean  isPayStatusInsufficient() {
        return  "INSUFFICIENT".equalsIgnoreCase(payStatus);
    }

    public boolean isPayStatusPrepay() {
        return  "PREPAY".equalsIgnoreCase(payStatus);
    }

}
