/*
 * Holds one cancellation reason as an id plus its display text. The popups list these beans; a
 * reason whose id is "99" switches the popup to free-text entry, and the typed text then replaces
 * cancelReason.
 */
package com.melrevan.android.fruit.project.order.cancel.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class OrderCancelReasonBean implements BaseSerializableEntity {

    private String cancelID;
    private String cancelReason;

    public void setCancelID(String cancelID) {
        this.cancelID = cancelID;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelID() {
        return this.cancelID;
    }

    public String getCancelReason() {
        return this.cancelReason;
    }

    /**
     * 99：其他需要文本输入
     */
    public boolean isInputReason() {
        return TextUtils.equals("99", cancelID);
    }
}
