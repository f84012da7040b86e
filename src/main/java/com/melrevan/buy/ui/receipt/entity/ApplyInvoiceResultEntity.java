/*
 * Holds the result of an invoice application as four strings. Setters write them and getters read
 * them with no checks or defaults, so a field that was never set stays null.
 */
package com.melrevan.buy.ui.receipt.entity;

public class ApplyInvoiceResultEntity {
    private String customerCode; // 会员编号
    private String desc; // 中文描述
    private String failShowMsg; // 失败提示语
    /**
     * Has no comment or conversion, unlike its neighbours; it is stored and returned exactly as
     * given.
     */
    private String subOrderNo;
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFailShowMsg(String failShowMsg) {
        this.failShowMsg = failShowMsg;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getFailShowMsg() {
        return failShowMsg;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getDesc() {
        return desc;
    }
}
