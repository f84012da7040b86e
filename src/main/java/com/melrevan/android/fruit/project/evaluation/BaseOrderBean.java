/*
 * Serializable order record: comment time, customer code, organization code and name, sub-order
 * number, order type, and a numeric dispatch type. Lombok generates the setters, and the getters
 * return the stored values with no null defaults.
 */
package com.melrevan.android.fruit.project.evaluation;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import lombok.Setter;

@Setter
public class BaseOrderBean implements BaseSerializableEntity {
    private String commentTime;
    private String customerCode;
    /**
     * dispatchType is a primitive, so it reads 0 when never set, while unset string fields stay
     * null.
     */
    private int dispatchType;
    private String orderType;

    private String orgCode;

    private String orgName;

    private String subOrderNo;

    public String getOrderType() {
        return orderType;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCommentTime() {
        return commentTime;
    }
}
