/*
 * Holds a single tasting-report entry as a serializable bean, with only setters and getters and no
 * validation. It keeps activity code and name, customer, order trade number, evaluation text,
 * pictures, two scores, three flags, status, submit time and an H5 URL for a report list. Every
 * value except the picture list is a String, so callers convert scores, flags and times
 * themselves.
 */
package com.melrevan.android.fruit.biz.gooddetail.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class TryEatReport implements BaseSerializableEntity {

    private String actCode;
    private String actName;
    private String allReportListH5Url;
    private String customerId;
    private String evaluateContent;
    /**
     * The three flags are strings, not booleans. The values they take are set by whoever fills the
     * bean, and this class does not check them.
     */
    private String isExpert;
    private String isMaster;
    private String isSuperVip;
    private String orderTradeNo;
    /**
     * The setter stores the caller's list reference, and the getter returns that same reference,
     * which may be null.
     */
    private List<String> picUrlList;
    /**
     * Scores are kept as text. No numeric range or format is enforced here, so parsing and its
     * failures are left to the reader of the bean.
     */
    private String purchaseScore;
    private String recommendScore;
    private String status;
    /**
     * Submit time is stored as an unparsed string.
     */
    private String submitTime;

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setAllReportListH5Url(String allReportListH5Url) {
        this.allReportListH5Url = allReportListH5Url;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setIsExpert(String isExpert) {
        this.isExpert = isExpert;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public void setIsSuperVip(String isSuperVip) {
        this.isSuperVip = isSuperVip;
    }

    public void setOrderTradeNo(String orderTradeNo) {
        this.orderTradeNo = orderTradeNo;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setPurchaseScore(String purchaseScore) {
        this.purchaseScore = purchaseScore;
    }

    public void setRecommendScore(String recommendScore) {
        this.recommendScore = recommendScore;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getActCode() {
        return actCode;
    }

    public String getActName() {
        return actName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIsExpert() {
        return isExpert;
    }

    public String getIsSuperVip() {
        return isSuperVip;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getPurchaseScore() {
        return purchaseScore;
    }

    public String getRecommendScore() {
        return recommendScore;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public String getStatus() {
        return status;
    }

    public String getAllReportListH5Url() {
        return allReportListH5Url;
    }

    public String getOrderTradeNo() {
        return orderTradeNo;
    }
}
