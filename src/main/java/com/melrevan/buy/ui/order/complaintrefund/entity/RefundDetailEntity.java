/*
 * Holds the parsed data for a refund detail screen: an outer container with apply text, a tip, a
 * balance flag and a list of special-service entries, plus nested bean types for a refund order
 * and its line items. Every class here is a plain mutable bean implementing
 * BaseSerializableEntity, filled through setters and read through getters, with no validation or
 * copying. The only derived value is isShowBalance, which turns the string flag showBalance into a
 * boolean through isValueTrue. The outer detail field is typed as the imported RefundBean, not as
 * the nested RefundDetail class declared further down.
 */
package com.melrevan.buy.ui.order.complaintrefund.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.bean.RefundBean;

import java.util.List;

/**
 * Outer container; every field starts as null and stays null until its setter is called, so any
 * getter here can return null.
 */
public class RefundDetailEntity implements BaseSerializableEntity {

    private String applyInfo;
    /**
     * Typed as RefundBean from another package; getDetail returns that same object, so changes
     * made through it show up in this entity.
     */
    private RefundBean detail;
    /**
     * Stores the exact list passed to setSpecialServiceItems without copying it, so a caller that
     * later adds or removes items changes what getSpecialServiceItems returns.
     */
    private List<SpecialServiceItemsBean> specialServiceItems;
    /**
     * Kept as text rather than a boolean; getShowBalance returns the raw string and isShowBalance
     * interprets it.
     */
    private String showBalance;
    private String tip;

    public void setApplyInfo(String applyInfo) {
        this.applyInfo = applyInfo;
    }

    public void setDetail(RefundBean detail) {
        this.detail = detail;
    }

    public void setShowBalance(String showBalance) {
        this.showBalance = showBalance;
    }

    public void setSpecialServiceItems(List<SpecialServiceItemsBean> specialServiceItems) {
        this.specialServiceItems = specialServiceItems;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getApplyInfo() {
        return applyInfo;
    }

    public String getShowBalance() {
        return showBalance;
    }

    public String getTip() {
        return tip;
    }

    public RefundBean getDetail() {
        return detail;
    }

    public List<SpecialServiceItemsBean> getSpecialServiceItems() {
        return specialServiceItems;
    }

    /**
     * Calls isValueTrue without a qualifier, so the method comes through the
     * BaseSerializableEntity interface; which strings count as true is decided there, not in this
     * class.
     */
    public boolean isShowBalance() {
        return isValueTrue(showBalance);
    }


    /**
     * One special-service entry with display content, a detail text and an httpUrl, all strings
     * stored as given, each with only a setter and a getter.
     */
    public static class SpecialServiceItemsBean implements BaseSerializableEntity {

        private String content;
        private String detail;
        /**
         * Held as a plain string; nothing in this class checks that it is a well-formed URL.
         */
        private String httpUrl;

        public void setContent(String content) {
            this.content = content;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getContent() {
            return content;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * Nested refund-order bean: identifiers, money, reasons and times are strings, while codes
     * such as launchType, refundModel, brand and channel are ints whose meanings are not defined
     * in this class.
     */
    public static class RefundDetail implements BaseSerializableEntity {

        private String refundOrderId;
        private String refundOrderNo;
        private String orderNo;
        /**
         * Primitive int fields default to 0 when never set, so through the getters a 0 cannot be
         * told apart from a value that was never supplied.
         */
        private int launchType;
        private String refundStatus;
        private int refundModel;
        /**
         * The refund money is kept as text, so any arithmetic on it needs the caller to parse it
         * first.
         */
        private String refundMoney;
        private String reason;
        private String additionReason;
        private String reviewComment;
        /**
         * The times here, such as reviewTime, refundFinishTime and createTime, are strings with no
         * format enforced by this class.
         */
        private String reviewTime;
        private String refundFinishTime;
        private int refundScene;
        private int saleModel;
        private int brand;
        private int channel;
        private int orderModel;
        private int orderType;
        private String orgCode;
        private int paymentStatus;
        private int orderEntry;
        private int dispatchType;
        private int tickType;
        private String streamCode;
        private String startDispatchTime;
        private String endDispatchTime;
        private String createTime;
        private String tradeRefundPath;
        private int customerComplaintType;
        /**
         * Line items of this refund order; the field is null until setRefundItemList is called,
         * and after that it is the same list the caller passed in.
         */
        private List<RefundItemListBean> refundItemList;

        public void setRefundOrderId(String refundOrderId) {
            this.refundOrderId = refundOrderId;
        }

        public void setRefundOrderNo(String refundOrderNo) {
            this.refundOrderNo = refundOrderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setLaunchType(int launchType) {
            this.launchType = launchType;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundModel(int refundModel) {
            this.refundModel = refundModel;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setAdditionReason(String additionReason) {
            this.additionReason = additionReason;
        }

        public void setReviewComment(String reviewComment) {
            this.reviewComment = reviewComment;
        }

        public void setReviewTime(String reviewTime) {
            this.reviewTime = reviewTime;
        }

        public void setRefundFinishTime(String refundFinishTime) {
            this.refundFinishTime = refundFinishTime;
        }

        public void setRefundScene(int refundScene) {
            this.refundScene = refundScene;
        }

        public void setSaleModel(int saleModel) {
            this.saleModel = saleModel;
        }

        public void setBrand(int brand) {
            this.brand = brand;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setOrderModel(int orderModel) {
            this.orderModel = orderModel;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setOrderEntry(int orderEntry) {
            this.orderEntry = orderEntry;
        }

        public void setDispatchType(int dispatchType) {
            this.dispatchType = dispatchType;
        }

        public void setTickType(int tickType) {
            this.tickType = tickType;
        }

        public void setStreamCode(String streamCode) {
            this.streamCode = streamCode;
        }

        public void setStartDispatchTime(String startDispatchTime) {
            this.startDispatchTime = startDispatchTime;
        }

        public void setEndDispatchTime(String endDispatchTime) {
            this.endDispatchTime = endDispatchTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTradeRefundPath(String tradeRefundPath) {
            this.tradeRefundPath = tradeRefundPath;
        }

        public void setCustomerComplaintType(int customerComplaintType) {
            this.customerComplaintType = customerComplaintType;
        }

        public void setRefundItemList(List<RefundItemListBean> refundItemList) {
            this.refundItemList = refundItemList;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getLaunchType() {
            return launchType;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public int getRefundModel() {
            return refundModel;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getReason() {
            return reason;
        }

        public String getAdditionReason() {
            return additionReason;
        }

        public String getReviewComment() {
            return reviewComment;
        }

        public String getReviewTime() {
            return reviewTime;
        }

        public String getRefundFinishTime() {
            return refundFinishTime;
        }

        public int getRefundScene() {
            return refundScene;
        }

        public int getSaleModel() {
            return saleModel;
        }

        public int getBrand() {
            return brand;
        }

        public int getChannel() {
            return channel;
        }

        public int getOrderModel() {
            return orderModel;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public int getOrderEntry() {
            return orderEntry;
        }

        public int getDispatchType() {
            return dispatchType;
        }

        public int getTickType() {
            return tickType;
        }

        public String getStreamCode() {
            return streamCode;
        }

        public String getStartDispatchTime() {
            return startDispatchTime;
        }

        public String getEndDispatchTime() {
            return endDispatchTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTradeRefundPath() {
            return tradeRefundPath;
        }

        public int getCustomerComplaintType() {
            return customerComplaintType;
        }

        /**
         * Returns the stored list itself or null, so callers that iterate it need a null check
         * first.
         */
        public List<RefundItemListBean> getRefundItemList() {
            return refundItemList;
        }


        /**
         * One refunded line item; it is nested inside RefundDetail and named from outside as
         * RefundDetail.RefundItemListBean.
         */
        public static class RefundItemListBean implements BaseSerializableEntity {

            private String goodsSn;
            private String itemSnapshotId;
            /**
             * num, refundAmount, weight and volume are ints that read as 0 when absent; unlike
             * refundMoney on RefundDetail, refundAmount here is numeric.
             */
            private int num;
            private int refundAmount;
            private int weight;
            private int volume;
            /**
             * Per-item reason and free-text description, both nullable strings.
             */
            private String refundReason;
            private String refundDesc;

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public void setItemSnapshotId(String itemSnapshotId) {
                this.itemSnapshotId = itemSnapshotId;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setRefundAmount(int refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRefundDesc(String refundDesc) {
                this.refundDesc = refundDesc;
            }

            public void setRefundReason(String refundReason) {
                this.refundReason = refundReason;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getItemSnapshotId() {
                return itemSnapshotId;
            }

            public int getNum() {
                return num;
            }

            public int getRefundAmount() {
                return refundAmount;
            }

            public int getWeight() {
                return weight;
            }

            public int getVolume() {
                return volume;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public String getRefundDesc() {
                return refundDesc;
            }

        }
    }
}
