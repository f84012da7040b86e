/*
 * Holds the invoice header details a user enters (title, tax code, bank, contact and remark) as
 * plain strings. The object can be stored through BaseSerializableEntity. Each field is public and
 * also has a setter and getter. Both paths touch the same field, so a direct assignment and a
 * setter call overwrite each other, and the last write wins. No field has a default or any
 * checking, so unset fields read back as null.
 */
package com.melrevan.buy.ui.receipt.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * Implements BaseSerializableEntity so the whole object can be cached as one unit. Adding a field
 * here changes what gets stored and restored.
 */
public class ReceiptCache implements BaseSerializableEntity {

    public String title; // 发票抬头
    public String taxCode; // 纳税人识别号
    public String bankAccount; // 开户行账号
    public String openBank; // 开户行
    public String email; // 电子邮箱
    public String contactTel; // 联系电话
    public String contactAddress; // 联系地址
    public String remark; // 备注

    /**
     * Setters only assign. They do not trim, validate or turn null into empty, so callers must do
     * any checking before they write.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getEmail() {
        return email;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getRemark() {
        return remark;
    }
}
