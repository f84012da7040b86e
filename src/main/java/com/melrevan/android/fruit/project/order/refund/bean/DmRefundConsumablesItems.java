/*
 * Describes one consumable's refund request: its IDs, quantity, money, reason, description and
 * picture paths. Lombok's @Builder generates a builder and an all-args constructor, so the class
 * has no no-argument constructor. The setters still allow changes after the object is built.
 */
package com.melrevan.android.fruit.project.order.refund.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

import lombok.Builder;

/**
 * 耗材退款对象
 */
@Builder
public class DmRefundConsumablesItems implements BaseSerializableEntity {
    private String itemConsumableId;
    private String goodsSn;
    /**
     * The quantity is a primitive, so leaving it out of the builder gives 0.
     */
    private int quantity;
    /**
     * The money is kept as a string, and nothing here parses or checks it.
     */
    private String refundMoney;
    private String refundReason;
    private String refundDesc;
    /**
     * The list is stored as passed and returned as-is, so it may be null, unlike the list getters
     * in DmGoodsRefundBean.
     */
    private List<String> refundPicUrls;

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public void setItemConsumableId(String itemConsumableId) {
        this.itemConsumableId = itemConsumableId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundPicUrls(List<String> refundPicUrls) {
        this.refundPicUrls = refundPicUrls;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getItemConsumableId() {
        return itemConsumableId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public List<String> getRefundPicUrls() {
        return refundPicUrls;
    }
}
