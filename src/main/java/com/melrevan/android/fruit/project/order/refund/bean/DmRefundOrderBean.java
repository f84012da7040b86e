/*
 * Holds a single refund number string, with one setter and one getter.
 */
package com.melrevan.android.fruit.project.order.refund.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class DmRefundOrderBean implements BaseSerializableEntity {
    private String refundNo;

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getRefundNo() {
        return refundNo;
    }
}
