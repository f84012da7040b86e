/*
 * Holds the data needed to start a payment, in three groups: fields under the WeChat Pay comment,
 * a single Alipay value, and a set of contract and request fields. Each field has a plain getter
 * and setter with no checks or conversion, so values come back exactly as they were set. The class
 * does no work of its own, and nothing links the groups. A group that is never filled stays null,
 * except payId, which stays 0.
 */
package com.melrevan.buy.common.ui.payment.core.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 支付信息
 */
public class PaymentInfoEntity implements BaseSerializableEntity {
    //微信支付结果
    private String timeStamp;
    private String packageValue;
    /**
     * Typed as int, unlike the other fields, so an unset value reads as 0 rather than null.
     */
    private int payId;
    private String prepayId;
    /**
     * signStr and toSignStr are stored independently; this class neither builds nor verifies any
     * signature from them.
     */
    private String signStr;
    private String toSignStr;
    private String nonceStr;
    private String timeExpire;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(String timeExpire) {
        this.timeExpire = timeExpire;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getSignStr() {
        return signStr;
    }

    public void setSignStr(String signStr) {
        this.signStr = signStr;
    }

    public String getToSignStr() {
        return toSignStr;
    }

    public void setToSignStr(String toSignStr) {
        this.toSignStr = toSignStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    //支付宝支付
    private String aliUrl;

    /**
     * The Alipay section consists of this one string, stored and returned as given.
     */
    public String getAliUrl() {
        return aliUrl;
    }

    public void setAliUrl(String aliUrl) {
        this.aliUrl = aliUrl;
    }

    /**
     * A further group with no section comment; like the rest, these are stored without validation.
     */
    private String contractCode;
    private String requestSerial;
    private String contractDisplayAccount;
    private String jsonRequestData;

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getRequestSerial() {
        return requestSerial;
    }

    public void setRequestSerial(String requestSerial) {
        this.requestSerial = requestSerial;
    }

    public String getContractDisplayAccount() {
        return contractDisplayAccount;
    }

    public void setContractDisplayAccount(String contractDisplayAccount) {
        this.contractDisplayAccount = contractDisplayAccount;
    }

    /**
     * Returns the request text exactly as stored; nothing in this class parses or checks it.
     */
    public String getJsonRequestData() {
        return jsonRequestData;
    }

    public void setJsonRequestData(String jsonRequestData) {
        this.jsonRequestData = jsonRequestData;
    }
}
