/*
 * Carries one payment record's number, type, channel, status, amounts and account as plain
 * strings, with no parsing or checks.
 */
package com.melrevan.android.fruit.project.bean;

import java.io.Serializable;

/**
 * Only accessors are declared, and every getter returns the stored value unchanged, null included.
 */
public class PayInfo implements Serializable {
    /**
     * payAmount and amount are stored separately, and nothing here relates them or parses either
     * one.
     */
    private String
            payNo
            ,payType
            ,payChannel
            ,payStatus
            ,payAmount
            ,payAccount
            ,amount;


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public String getAmount() {
        return amount;
    }
}
