/*
 * Holds the reply to creating a recharge order: the order number, the payment order id, and the
 * order total as a float.
 */
package com.melrevan.buy.model.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 *
 * Description 充值订单返回对象
 *
 */
public class RechargeOrderEntity implements BaseSerializableEntity {

    private String number;//	订单编号
    private String payOrderId;//	支付订单号
    /**
     * Stored as a float, so a cent amount is kept as the nearest binary value, not exactly.
     */
    private float totalPrice;//	支付订单总额

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }
}
