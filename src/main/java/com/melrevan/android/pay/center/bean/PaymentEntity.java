/*
 * Models a payment result as a tree of serializable beans with top-level amounts, status and pay
 * numbers. It also holds a list of per-channel breakdowns in PaymentInfoBean, and a jsonObject
 * branch leading to PreOrderInfoBean and PayOrderInfoBean with the parameters needed to launch a
 * channel's payment. All amounts and states are strings, so nothing here does arithmetic or status
 * checks; callers parse them. Every nested type is Serializable so it can be serialized along with
 * its parent. Only getJsonObject alters what it returns, substituting an empty bean for null.
 */
package com.melrevan.android.pay.center.bean;

import java.io.Serializable;
import java.util.List;

public class PaymentEntity implements Serializable {


    /**
     * Read through isCombinedFlag; false when never set.
     */
    private boolean combinedFlag;
    /**
     * Amounts are kept as text exactly as set; paidAmount's own comment gives cents as its unit,
     * and no other field here states one.
     */
    private String discountAmount;
    /**
     * 所需支付金额，单位分
     */
    private String paidAmount;
    private String paymentAmount;
    /**
     * 支付状态
     */
    private String paymentStatus;
    /**
     * Stored and returned by reference, so changes made to the list from getPayNos are seen by
     * this entity.
     */
    private List<String> payNos;
    private String payoffAmount;

    /**
     * Per-channel breakdown; null if never set, since getPaymentInfo returns the field directly.
     */
    private List<PaymentInfoBean> paymentInfo;

    private PaymentInfoJsonObjectBean jsonObject;

    public void setCombinedFlag(boolean combinedFlag) {
        this.combinedFlag = combinedFlag;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setJsonObject(PaymentInfoJsonObjectBean jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayNos(List<String> payNos) {
        this.payNos = payNos;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentInfo(List<PaymentInfoBean> paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPayoffAmount(String payoffAmount) {
        this.payoffAmount = payoffAmount;
    }

    public List<String> getPayNos() {
        return payNos;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPayoffAmount() {
        return payoffAmount;
    }

    public List<PaymentInfoBean> getPaymentInfo() {
        return paymentInfo;
    }

    public boolean isCombinedFlag() {
        return combinedFlag;
    }

    public PaymentInfoJsonObjectBean getJsonObject() {
        // Substitutes a new empty bean for null so callers can call getPreOrderInfo without
        // checking this level. That bean is not stored, so setters called on it are lost, and its
        // getPreOrderInfo and getTradeState still return null.
        return jsonObject == null ? new PaymentInfoJsonObjectBean() : jsonObject;
    }


    /**
     * Wrapper around the pre-order parameters and a trade-state string.
     */
    public static class PaymentInfoJsonObjectBean implements Serializable {
        private PreOrderInfoBean preOrderInfo;
        private String tradeState;


        public void setPreOrderInfo(PreOrderInfoBean preOrderInfo) {
            this.preOrderInfo = preOrderInfo;
        }

        public void setTradeState(String tradeState) {
            this.tradeState = tradeState;
        }

        public String getTradeState() {
            return tradeState;
        }

        public PreOrderInfoBean getPreOrderInfo() {
            return preOrderInfo;
        }

    }

    /**
     * Flat set of launch parameters for different payment channels; per the field comments, which
     * fields are filled depends on the channel, so unused ones stay null.
     */
    public static class PreOrderInfoBean implements Serializable {
        /**
         * 以用支付宝的方式接收时,该字段存储 数据为请求码
         * 以用QQ支付的方式接收时,该字段存储为财付通的token_id
         */
        private String form;
        /**
         * 微信支付上送的随机字符串
         */
        private String nonceStr;
        /**
         * 微信支付上送的package 数据
         */
        private String packageValue;
        private String partnerid;
        /**
         * Nested bean with a charset and a JSON request string, kept apart from the flat fields
         * here.
         */
        private PayOrderInfoBean payOrderInfo;
        private String payUrl;
        /**
         * 微信支付上送的prepayId
         */
        private String prepareId;
        private String sign;
        /**
         * 微信支付上送的timeStamp
         */
        private String timeStamp;


        public void setForm(String form) {
            this.form = form;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPayOrderInfo(PayOrderInfoBean payOrderInfo) {
            this.payOrderInfo = payOrderInfo;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPrepareId(String prepareId) {
            this.prepareId = prepareId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPrepareId() {
            return prepareId;
        }

        public String getForm() {
            return form;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public PayOrderInfoBean getPayOrderInfo() {
            return payOrderInfo;
        }

        public String getPartnerid() {
            return partnerid;
        }

    }

    /**
     * Carries a charset name and JSON request text as strings; nothing here encodes the text with
     * that charset.
     */
    public static class PayOrderInfoBean implements Serializable {
        private String charset;
        private String jsonRequestData;

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public void setJsonRequestData(String jsonRequestData) {
            this.jsonRequestData = jsonRequestData;
        }

        public String getCharset() {
            return charset;
        }

        public String getJsonRequestData() {
            return jsonRequestData;
        }
    }

    /**
     * 支付细则
     */
    public static class PaymentInfoBean implements Serializable {
        /**
         * Channel, price and discount for one part of the payment, all as unparsed strings.
         */
        private String payDiscountAmount;
        private String paymentChannel;
        private String paymentPrice;

        public void setPayDiscountAmount(String payDiscountAmount) {
            this.payDiscountAmount = payDiscountAmount;
        }

        public void setPaymentChannel(String paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        public void setPaymentPrice(String paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        public String getPayDiscountAmount() {
            return payDiscountAmount;
        }

        public String getPaymentChannel() {
            return paymentChannel;
        }

        public String getPaymentPrice() {
            return paymentPrice;
        }
    }
}
