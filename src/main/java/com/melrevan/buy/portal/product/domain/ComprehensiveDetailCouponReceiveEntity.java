/*
 * Result of a coupon-receive request: a status code and a message, each bound from the JSON key of
 * the same name. Success is derived only from the status.
 */
package com.melrevan.buy.portal.product.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * @description 综合商详页优惠劵领取bean
 */
public class ComprehensiveDetailCouponReceiveEntity implements BaseSerializableEntity {

    @JSONField(name = "receiveStatus")
    private String receiveStatus;

    @JSONField(name = "message")
    private String message;

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Calling equals on the literal keeps a null status from throwing. Only an exact "S" counts as
     * success, so "s", "F" or null all return false.
     */
    public boolean isReceivieSuccess() {
        return "S".equals(this.receiveStatus);
    }

}
