package com.melrevan.android.fruit.project.confirm.order.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * A shortcut remark offered on the add-remark page (e.g. "不要辣").
 */
public class ReasonConfigBean implements BaseSerializableEntity {
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
