/*
 * Serializable pairing of a payment method with its display name and a discount indicator, all
 * plain strings with no validation.
 */
package com.melrevan.android.pay.center.bean;

import java.io.Serializable;

/**
 * 支付方式和优惠方式
 */
public class PayWayAndDiscountEntity implements Serializable {

    //支付方式
    private String payMethod;

    //支付名称
    private String payName;

    //是否具备优惠
    private String payActivity;


    /**
     * Declared because the three-argument constructor removes Java's implicit no-argument one.
     */
    public PayWayAndDiscountEntity() {
    }

    /**
     * Stores the arguments as given, nulls included.
     */
    public PayWayAndDiscountEntity(String payMethod, String payName, String payActivity) {
        this.payMethod = payMethod;
        this.payName = payName;
        this.payActivity = payActivity;
    }

    public void setPayActivity(String payActivity) {
        this.payActivity = payActivity;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayActivity() {
        return payActivity;
    }
}
