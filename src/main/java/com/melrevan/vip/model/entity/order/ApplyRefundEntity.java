/*
 * Holds the fields of a refund application as a plain bean: the phone number, the validation code,
 * the goods order number, the goods list, the requested and maximum refund amounts, the complaint
 * type and the manual audit value. Each field is set and read through its own setter and getter,
 * with no checks or conversion in between.
 */
package com.melrevan.vip.model.entity.order;

import com.melrevan.android.framework.entity.ConfigValueSource;

public class ApplyRefundEntity implements ConfigValueSource {

    private String manualAudit;
    private String phoneNumber;
    private String complaintType;
    /**
     * The setter keeps the caller's array itself, not a copy, so later changes to that array also
     * show up through getGoodsList.
     */
    private Object[] goodsList;
    /**
     * Amounts are kept as strings, and nothing here parses them or checks refundAmount against
     * this maximum, so any such rule has to be applied by the code that fills or reads the bean.
     */
    private String orderMaxRefundAmount;
    private String validateCode;
    private String goodsOrderNo;
    private String refundAmount;

    public void setManualAudit(String manualAudit) {
        this.manualAudit = manualAudit;
    }

    public String getManualAudit() {
        return manualAudit;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setGoodsList(Object[] goodsList) {
        this.goodsList = goodsList;
    }

    public Object[] getGoodsList() {
        return goodsList;
    }

    public void setOrderMaxRefundAmount(String orderMaxRefundAmount) {
        this.orderMaxRefundAmount = orderMaxRefundAmount;
    }

    public String getOrderMaxRefundAmount() {
        return orderMaxRefundAmount;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setGoodsOrderNo(String goodsOrderNo) {
        this.goodsOrderNo = goodsOrderNo;
    }

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }
}
