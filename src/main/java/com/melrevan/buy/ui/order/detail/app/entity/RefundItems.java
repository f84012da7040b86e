/*
 * Carries the details of one refunded line item (ids, quantity, amount as text, reason,
 * description and picture URLs) as a mutable serializable entity. Instances come from the nested
 * builder: builder() returns an empty builder, its chained setters fill fields, and build() copies
 * them into a new RefundItems. Setters on the built object can still change every field
 * afterwards.
 */
package com.melrevan.buy.ui.order.detail.app.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class RefundItems implements BaseSerializableEntity {
    private String goodsId;
    private String goodsSn;
    private String itemId;
    private int quantity;
    private String refundAmount;
    private String refundDesc;
    private List<String> refundPicUrls;
    private String refundReason;

    /**
     * Package-private, so code outside this package builds instances only through builder(); note
     * that refundReason and refundDesc come after refundAmount here, which differs from the field
     * declaration order.
     */
    RefundItems(String itemId, String goodsId, String goodsSn, int quantity, String refundAmount, String refundReason, String refundDesc, List<String> refundPicUrls) {
        this.itemId = itemId;
        this.goodsId = goodsId;
        this.goodsSn = goodsSn;
        this.quantity = quantity;
        this.refundAmount = refundAmount;
        this.refundReason = refundReason;
        this.refundDesc = refundDesc;
        this.refundPicUrls = refundPicUrls;
    }

    public static RefundItemsBuilder builder() {
        return new RefundItemsBuilder();
    }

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
        return this.itemId;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsSn() {
        return this.goodsSn;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getRefundAmount() {
        return this.refundAmount;
    }

    public String getRefundReason() {
        return this.refundReason;
    }

    public String getRefundDesc() {
        return this.refundDesc;
    }

    public List<String> getRefundPicUrls() {
        return this.refundPicUrls;
    }

    /**
     * Fields left unset stay at Java defaults when build() runs: quantity becomes 0 and every
     * other value null.
     */
    public static class RefundItemsBuilder {
        private String goodsId;
        private String goodsSn;
        private String itemId;
        private int quantity;
        private String refundAmount;
        private String refundDesc;
        private List<String> refundPicUrls;
        private String refundReason;

        /**
         * Package-private constructor; callers outside the package obtain a builder through
         * RefundItems.builder().
         */
        RefundItemsBuilder() {
        }

        public RefundItemsBuilder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public RefundItemsBuilder goodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public RefundItemsBuilder goodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
            return this;
        }

        public RefundItemsBuilder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public RefundItemsBuilder refundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
            return this;
        }

        public RefundItemsBuilder refundReason(String refundReason) {
            this.refundReason = refundReason;
            return this;
        }

        public RefundItemsBuilder refundDesc(String refundDesc) {
            this.refundDesc = refundDesc;
            return this;
        }

        public RefundItemsBuilder refundPicUrls(List<String> refundPicUrls) {
            this.refundPicUrls = refundPicUrls;
            return this;
        }

        /**
         * Each call creates a new RefundItems from the current builder values, so one builder can
         * produce several items; the picture URL list reference is handed over as is, so the
         * builder and every item built from it share the same list.
         */
        public RefundItems build() {
            return new RefundItems(this.itemId, this.goodsId, this.goodsSn, this.quantity, this.refundAmount, this.refundReason, this.refundDesc, this.refundPicUrls);
        }

        @Override
        public String toString() {
            // The picture list is printed through its own toString, and unset fields appear as
            // null, or 0 for quantity.
            return "RefundItems.RefundItemsBuilder(itemId=" + this.itemId + ", goodsId=" + this.goodsId + ", goodsSn=" + this.goodsSn + ", quantity=" + this.quantity + ", refundAmount=" + this.refundAmount + ", refundReason=" + this.refundReason + ", refundDesc=" + this.refundDesc + ", refundPicUrls=" + this.refundPicUrls + ")";
        }
    }
}
