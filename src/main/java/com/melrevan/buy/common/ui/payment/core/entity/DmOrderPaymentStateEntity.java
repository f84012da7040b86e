/*
 * Carries a payment number and a status code for an order and answers whether that status means
 * paid, failed or awaiting payment. Each check accepts either a letter code or a numeric code, so
 * callers need not care which form the server sent.
 */
package com.melrevan.buy.common.ui.payment.core.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 订单支付状态
 */
public class DmOrderPaymentStateEntity implements BaseSerializableEntity {

    /**
     * 支付状态，支付成功
     * S(已支付),W(未支付，待支付),F(支付失败)
     */
    public static final String PAY_STATUS_SUCCESS = "S";
    public static final String PAY_STATUS_WAITING_PAY = "W";
    public static final String PAY_STATUS_FAIL = "F";

    /**
     * Numeric forms of the same three states: the checks below treat "20" like "S", "17" like "F"
     * and "10" like "W".
     */
    public static final String PAY_STATUS_SUCCESS_V2 = "20";  //paySuccess
    public static final String PAY_STATUS_WAITING_PAY_V2 = "10";
    public static final String PAY_STATUS_FAIL_V2 = "17";   //payFailed

    public String payNo;
    public String payStatus;

    /**
     * Compares against the literal strings rather than the constants, ignoring case; a null
     * payStatus yields false here and in the other two checks.
     */
    public boolean isPayStatusSuccess() {
        return  "S".equalsIgnoreCase(payStatus) || "20".equalsIgnoreCase(payStatus);
    }

    public boolean isPayStatusFail() {
        return  "F".equalsIgnoreCase(payStatus) ||  "17".equalsIgnoreCase(payStatus);
    }

    public boolean isPayStatusPrepay() {
        return  "W".equalsIgnoreCase(payStatus) || "10".equalsIgnoreCase(payStatus);
    }

}
