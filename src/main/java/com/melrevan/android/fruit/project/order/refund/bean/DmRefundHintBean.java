/*
 * Holds refund warning data: a message text, two boolean flags, a right-hand button label and
 * phone number, and a nested history of order amount, refund amount and refund count. Every number
 * is kept as a string, and no getter parses or substitutes a value. A missing history is therefore
 * returned as null.
 */
package com.melrevan.android.fruit.project.order.refund.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 退款警戒线
 */
public class DmRefundHintBean implements BaseSerializableEntity {
    private String content;
    private HistoryDetailBean historyDetail;
    /**
     * Both flags are primitives, so they read false when never set.
     */
    private boolean topThree;
    private boolean warn;
    private String rightButtonContent;
    /**
     * The phone number is a plain string with no format check.
     */
    private String rightButtonPhone;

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
        // This may return null, so callers must check it before reading the history fields.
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
     * The nested class is static, so it can be created and filled without an outer instance. It
     * implements the same entity interface as the outer class.
     */
    public static class HistoryDetailBean implements BaseSerializableEntity {
        private String orderAmount;
        private String refundAmount;
        /**
         * The count is a string, not an int, so callers must parse it themselves.
         */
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
