/*
 * Holds an activity's code, type, discount amount and status, all as plain strings set and read
 * through accessors with no checks. It implements Serializable so an instance can pass through
 * Java serialization, and adding, removing or retyping a field changes that serialized form.
 */
package com.melrevan.android.fruit.project.bean;

import java.io.Serializable;

public class ActivityInfo implements Serializable {

    private String activityCode;
    private String activityType;
    private String discountAmount;
    private String status;

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getStatus() {
        return status;
    }
}
