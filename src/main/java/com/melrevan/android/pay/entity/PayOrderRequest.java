package com.melrevan.android.pay.entity;

/** What is asked to pay: the pay order, the amount and channel, and contract details. */
public class PayOrderRequest {
    public String payOrderID;
    public String payOrderNo;
    public Integer amount;
    public String channel;
    public String orderType;
    public String timeExpire;
    public String bizAccountId;
    public int eap;
    public String contractCode;
    public String contractId;
    public String period;
}
