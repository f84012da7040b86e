/*
 * Holds the data for one refund hint: a text, an optional HistoryDetailBean with an order amount,
 * a refund amount and a refund count, a right-hand button's label and phone, and two boolean
 * flags. Each field has only a plain setter and getter, so whatever fills it has to set every
 * value. The nested bean has the same shape and is also a BaseSerializableEntity, so it can travel
 * with its parent.
 */
package com.melrevan.buy.portal.order.domain;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class DmRefundHintEntity implements BaseSerializableEntity {

    private String content;
    /**
     * Stays null until setHistoryDetail is called, so callers of getHistoryDetail must handle
     * null.
     */
    private HistoryDetailBean historyDetail;
    private String rightButtonContent;
    private String rightButtonPhone;
    /**
     * Like the other boolean, this defaults to false when it is never set.
     */
    private boolean topThree;
    private boolean warn;

    public void setContent(String content) {
        this.content = content;
    }

    public void setHistoryDetail(HistoryDetailBean historyDetail) {
        this.historyDetail = historyDetail;
    }

    public void setRightButtonContent(String rightButtonContent) {
        this.rightButtonContent = rightButtonContent;
    }

    public void setRightButtonPhone(String rightButtonPhone) {
        this.rightButtonPhone = rightButtonPhone;
    }

    public void setTopThree(boolean topThree) {
        this.topThree = topThree;
    }

    public void setWarn(boolean warn) {
        this.warn = warn;
    }

    public String getContent() {
        return content;
    }

    public HistoryDetailBean getHistoryDetail() {
        return historyDetail;
    }

    public boolean isTopThree() {
        return topThree;
    }

    public boolean isWarn() {
        return warn;
    }

    public String getRightButtonContent() {
        return rightButtonContent;
    }

    public String getRightButtonPhone() {
        return rightButtonPhone;
    }

    /**
     * Amounts and the count are kept as strings and are not parsed here, so any sums or checks on
     * them fall to the caller.
     */
    public static class HistoryDetailBean implements BaseSerializableEntity {

        private String orderAmount;
        private String refundAmount;
        private String refundCount;

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundCount(String refundCount) {
            this.refundCount = refundCount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getRefundCount() {
            return refundCount;
        }
    }
}
