/*
 * Holds one past invoice record in public string fields that callers read and write directly, and
 * offers a factory that fills most of them with fixed literal values.
 */
package com.melrevan.buy.ui.receipt.entity;

public class HistoryInvoice {

    public String applyTime; // 申请时间
    public String channelOrderNo;
    public String invoiceAmount; // 发票金额
    public String invoiceTypeDesc; // 发票类型描述
    public String channelOrderSn; // 订单号
    public String orderChannel; // 订单来源
    public String orderType; // 订单类型

    /**
     * Sets five of the seven fields to fixed literals; channelOrderNo and orderType are left null
     * on the returned object.
     */
    public static HistoryInvoice createDefault() {
        HistoryInvoice historyInvoice = new HistoryInvoice();
        historyInvoice.applyTime = "2019-09-07 周三 12:00:02";
        historyInvoice.invoiceTypeDesc = "消费订单-合并开票";
        historyInvoice.invoiceAmount = "177777";
        historyInvoice.channelOrderSn = "123";
        historyInvoice.orderChannel = "O2O";
        return historyInvoice;
    }
}
