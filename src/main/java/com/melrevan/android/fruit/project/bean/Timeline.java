/*
 * Pairs an order status with the time it was reached. Both are kept as Strings, and neither the
 * status nor the time is parsed or checked here.
 */
package com.melrevan.android.fruit.project.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * When an order reached a status.
 */
public class Timeline implements BaseSerializableEntity {
    private String status;
    private String created;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
