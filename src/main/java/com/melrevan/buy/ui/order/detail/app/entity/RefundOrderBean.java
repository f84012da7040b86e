/*
 * Holds one refund number as a serializable value, set and read through a plain setter and getter.
 */
package com.melrevan.buy.ui.order.detail.app.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class RefundOrderBean implements BaseSerializableEntity {
    private String refundNo;

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getRefundNo() {
        return this.refundNo;
    }
}
