/*
 * Holds the payment-result response: a status code plus payment, combined and parent order
 * numbers, set and read through plain accessors. The two predicates classify the status
 * case-insensitively and accept either a numeric code or a single letter, so callers can test the
 * outcome without comparing strings themselves.
 */
package com.melrevan.android.fruit.order.pay.success.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * <p>
 *     支付结果响应参数
 * </p>
 *
 */

public class DmOrderPaymentStateBean implements BaseSerializableEntity {
    public static final String PAY_STATUS_WAITING_PAY = "10";//待支付
    public static final String PAY_STATUS_SUCCESS = "20";//支付成功
    public static final String PAY_STATUS_FAIL = "17";//支付失败
    private String payStatus;//支付状态
    private String payNo;//支付订单号
    private String mainOrderNo;//合单号
    private String parentOrderNo;

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    /**
     * A null status gives false, because equalsIgnoreCase on the constant returns false for null.
     * The waiting code "10" counts as neither success nor failure.
     */
    public boolean isPayStatusSuccess() {
        return PAY_STATUS_SUCCESS.equalsIgnoreCase(payStatus) || "S".equalsIgnoreCase(payStatus);
    }

    public boolean isPayStatusFail() {
        return PAY_STATUS_FAIL.equalsIgnoreCase(payStatus) || "F".equalsIgnoreCase(payStatus);
    }
}
