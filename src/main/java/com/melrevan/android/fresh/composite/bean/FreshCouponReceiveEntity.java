/*
 * Carries the outcome of a coupon claim, a status code and a message, with one check that reads
 * the code.
 */
package com.melrevan.android.fresh.composite.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class FreshCouponReceiveEntity implements BaseSerializableEntity {

    private String receiveStatus;
    private String message;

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

    /**
     * 是否领取成功
     */
    public boolean isReceivieSuccess() {
        // Only the exact code "S" counts as success; null or any other value gives false.
        return "S".equals(receiveStatus);
    }
}
