/*
 * Carries the result of a coupon receive call, a message and a status string. isReceivieSuccess is
 * true only for a status of exactly "S"; null or any other value gives false.
 */
package com.melrevan.android.fruitbiz.composite.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class CouponReceiveEntity implements BaseSerializableEntity {

    private String message;
    private String receiveStatus;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public String getMessage() {
        return message;
    }

    public boolean isReceivieSuccess() {
        return "S".equals(receiveStatus);
    }
}
