/*
 * Holds one invoice's details as private fields behind plain getters and setters, with no parcel
 * or JSON code of its own. Its fields cover the same data as ReceiptInfoDetail, but type, title
 * and taxcode appear here as invoiceType, buyerInvoiceTitle and buyerTaxCode. mergeOrderUnitCount
 * has both a setter and a getter. Every field starts null and changes only through its setter, and
 * no setter checks or converts its value.
 */
package com.melrevan.buy.portal.receipt.entity;

import java.util.ArrayList;

public class ReceiptInfoNewDetail {
    /**
     * 发票的种类id
     */
    private String invoiceType;

    /**
     * 抬头
     */
    private String buyerInvoiceTitle;

    /**
     * 识别号
     */
    private String buyerTaxCode;

    /**
     * 发票的总价
     */
    private String amount;

    /**
     * 发票PDF的地址
     */
    private ArrayList<String> pdfUrlList;

    /**
     * 发票图片的地址
     */
    private ArrayList<String> picUrlList;

    /**
     * 电子邮箱
     */
    private String email;

    /**
     * 发票的内容
     */
    private String content;

    /**
     * 开具状态
     */
    private String status;

    /**
     * 申请时间
     */
    private String applyTime;

    /**
     * 是否授权了卡包
     */
    private String isAuthWxCardBag;

    /**
     * 购方单位地址
     */
    private String buyerCompanyAddress;

    /**
     * 购方电话
     */
    private String buyerCompanyPhone;

    /**
     * 开户银行名称
     */
    private String buyerBankName;

    /**
     * 开户账号
     */
    private String buyerBankAccount;

    /**
     * 发票备注
     */
    private String remark;

    /**
     * 合并订单的单位数
     */
    private String mergeOrderUnitCount;

    /**
     * The amount is kept as the string given, with no parsing or rounding, unlike the int
     * truncation that ReceiptCanOpenAmountDetail applies to its amounts.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setBuyerBankAccount(String buyerBankAccount) {
        this.buyerBankAccount = buyerBankAccount;
    }

    public void setBuyerBankName(String buyerBankName) {
        this.buyerBankName = buyerBankName;
    }

    public void setBuyerCompanyAddress(String buyerCompanyAddress) {
        this.buyerCompanyAddress = buyerCompanyAddress;
    }

    public void setBuyerCompanyPhone(String buyerCompanyPhone) {
        this.buyerCompanyPhone = buyerCompanyPhone;
    }

    public void setBuyerInvoiceTitle(String buyerInvoiceTitle) {
        this.buyerInvoiceTitle = buyerInvoiceTitle;
    }

    public void setBuyerTaxCode(String buyerTaxCode) {
        this.buyerTaxCode = buyerTaxCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * The flag is a plain string; nothing here limits it to particular values.
     */
    public void setIsAuthWxCardBag(String isAuthWxCardBag) {
        this.isAuthWxCardBag = isAuthWxCardBag;
    }

    public void setMergeOrderUnitCount(String mergeOrderUnitCount) {
        this.mergeOrderUnitCount = mergeOrderUnitCount;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through getPdfUrlList.
     */
    public void setPdfUrlList(ArrayList<String> pdfUrlList) {
        this.pdfUrlList = pdfUrlList;
    }

    /**
     * Shares the list the same way setPdfUrlList does: the passed list is kept by reference.
     */
    public void setPicUrlList(ArrayList<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getBuyerInvoiceTitle() {
        return buyerInvoiceTitle;
    }

    public String getBuyerTaxCode() {
        return buyerTaxCode;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Returns the held list itself, so a caller that edits it changes this object's state; the
     * result is null until a list is set.
     */
    public ArrayList<String> getPdfUrlList() {
        return pdfUrlList;
    }

    /**
     * Also returns the held list without copying it; the result may be null.
     */
    public ArrayList<String> getPicUrlList() {
        return picUrlList;
    }

    public String getEmail() {
        return email;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getIsAuthWxCardBag() {
        return isAuthWxCardBag;
    }

    public String getBuyerCompanyAddress() {
        return buyerCompanyAddress;
    }

    public String getBuyerCompanyPhone() {
        return buyerCompanyPhone;
    }

    public String getBuyerBankName() {
        return buyerBankName;
    }

    public String getBuyerBankAccount() {
        return buyerBankAccount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returned as set; ReceiptInfoDetail has the same field but leaves it out of its parcel data.
     */
    public String getMergeOrderUnitCount() {
        return mergeOrderUnitCount;
    }
}
