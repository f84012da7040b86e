/*
 * Serializable record of one recharge offer: display text, recharge amount and bonus amount, each
 * kept as a string and passed through its setter and getter unchanged, with no parsing or checks.
 */
package com.melrevan.android.pay.center.bean;

import java.io.Serializable;

/**
 * 充值优惠
 */
public class DepositActivity implements Serializable {
    //充值文案
    private String depositText;
    //充值金额
    private String rechargeAmount;
    //赠送的水果币金额
    private String sendAmount;

    public void setDepositText(String depositText) {
        this.depositText = depositText;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    /**
     * Text, not a number; parse it before any arithmetic.
     */
    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getSendAmount() {
        return sendAmount;
    }

    public String getDepositText() {
        return depositText;
    }
}
