package com.melrevan.vip.ui.order.detail.app.entity;

import android.text.TextUtils;

/** One row of the order status timeline: status text, its time and an optional description. */
public class OrderStatusEntity {
    private final String status;
    private final String data;
    private String desc;

    public OrderStatusEntity(String status, String data) {
        this(status, data, null);
    }

    public OrderStatusEntity(String status, String data, String desc) {
        this.status = status == null ? "" : status;
        this.data = data;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    /** The time of the status. */
    public String getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** Rows with the same status and time are the same row. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderStatusEntity)) {
            return false;
        }
        OrderStatusEntity other = (OrderStatusEntity) o;
        return status.equals(other.status) && TextUtils.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return 31 * status.hashCode() + (data == null ? 0 : data.hashCode());
    }
}
