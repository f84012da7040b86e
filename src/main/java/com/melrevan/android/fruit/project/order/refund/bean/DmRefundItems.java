/*
 * Describes one goods line's refund request: item, goods and goods-number IDs, a quantity, an
 * amount, a reason, a description and picture paths. Lombok's @Builder generates a builder and an
 * all-args constructor, so the class has no no-argument constructor. The setters allow changes
 * after the object is built.
 */
package com.melrevan.android.fruit.project.order.refund.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

import lombok.Builder;

@Builder
public class DmRefundItems implements BaseSerializableEntity {
    private String itemId;
    private String goodsId;
    private String goodsSn;
    /**
     * The quantity is a primitive, so leaving it out of the builder gives 0.
     */
    private int quantity;
    /**
     * The amount is a string, and nothing here parses or checks it.
     */
    private String refundAmount;
    private String refundReason;
    private String refundDesc;
    /**
     * The list is stored as passed and its getter returns it as-is, so it may be null.
     */
    private List<String> refundPicUrls;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setRefundPicUrls(List<String> refundPicUrls) {
        this.refundPicUrls = refundPicUrls;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getItemId() {
        return itemId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRefundAmount() {
        return refundAmount;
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
