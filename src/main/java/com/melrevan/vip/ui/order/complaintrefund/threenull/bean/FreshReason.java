/*
 * A serializable entity that pairs one primary refund reason with its list of detailed reasons. It
 * has plain setters and getters and no checks.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class FreshReason implements BaseSerializableEntity {
    private String primaryReason; // 主要原因
    private List<String> reason; // 具体的原因

    public void setPrimaryReason(String primaryReason) {
        this.primaryReason = primaryReason;
    }

    public void setReason(List<String> reason) {
        // Keeps the caller's list itself, not a copy.
        this.reason = reason;
    }

    public String getPrimaryReason() {
        return primaryReason;
    }

    public List<String> getReason() {
        return reason;
    }

}
