/*
 * Holds one child order inside a merged order waiting to be invoiced, in public fields. It offers
 * a factory that sets every string field to fixed literals, except the merge number, which comes
 * from the caller. WaitOpenConsumeOrder builds its default children through this factory and reads
 * isSelected to decide whether all are chosen.
 */
package com.melrevan.buy.ui.receipt.entity;

/**
 * 待开发票的消费订单中每个子订单的实体
 */
public class WaitOpenConsumeOrderChild {

    public String goodsOrderId; // 子订单号
    public String drawableAmount; // 子单可提票金额
    public String orderAmount; // 子单金额
    public String tradeTime; // 订单时间
    public String goodsCount; // 商品购买数量
    public String gbPayAmount;
    public String walletPayAmount; // 钱包支付金额
    public String cashPayAmount; // 现金支付金额
    public String channelOrderSn; // 订单号
    public String orderChannel; // 订单来源
    public String ticketNo; // 票据编码
    public String mergeChannelOrderSn; // 合并订单号
    /**
     * The factory never sets this, so it starts false. The parent's isSelectAll depends entirely
     * on callers flipping it.
     */
    public boolean isSelected; // 是否选中

    /**
     * The argument becomes mergeChannelOrderSn. WaitOpenConsumeOrder passes the child's position
     * ("1" to "13") here, not its own merge number.
     */
    public static WaitOpenConsumeOrderChild createDefault(String mergeChannelOrderSn) {
        WaitOpenConsumeOrderChild item = new WaitOpenConsumeOrderChild();
        item.tradeTime = "2019-06-15 14:05";
        item.goodsCount = "2";
        item.drawableAmount = "1234";
        item.orderAmount = "1234";
        item.gbPayAmount = "1234";
        item.walletPayAmount = "1234";
        item.cashPayAmount = "1234";
        item.channelOrderSn = "1234567890";
        item.orderChannel = "020";
        item.ticketNo = "1234567890";
        item.mergeChannelOrderSn = mergeChannelOrderSn;
        item.goodsOrderId = "1234567890";
        return item;
    }

}
