/*
 * Plain holder for one supported payment method: its code, display name and discount activity
 * text. The fields can be set one by one or all at once through the three-argument constructor.
 */
package com.melrevan.buy.model.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 *
 * Description 支持的支付方式及折扣信息
 *
 */
public class PayWayAndDiscountEntity implements BaseSerializableEntity {


    public String payMethod;
    public String payName;
    public String payActivity;

    public PayWayAndDiscountEntity() {
    }

    public PayWayAndDiscountEntity(String payMethod, String payName, String payActivity) {
        this.payMethod = payMethod;
        this.payName = payName;
        this.payActivity = payActivity;
    }

    @Override
    public String toString() {
        // Builds a debug string; null fields print as "null".
        return "PayWayAndDiscountEntity{" +
                ", payMethod=" + payMethod +
                ", payName='" + payName + '\'' +
                ", payActivity='" + payActivity + '\'' +
                '}';
    }
}
