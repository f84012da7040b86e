/*
 * Models a merged order that is waiting to be invoiced, along with its child orders, using public
 * string fields that fastjson fills. The child list is bound to the JSON key mergeOrderUnitList.
 * The static factories build a fixed tree: createListDefault makes fifteen parents, and each
 * parent gets thirteen WaitOpenConsumeOrderChild items from that class's own factory. isSelectAll
 * reads each child's isSelected flag to tell whether the whole group is chosen. Because the
 * factories never set isSelected, a freshly built default parent reports false.
 */
package com.melrevan.buy.ui.receipt.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 待开发票的消费订单实体
 */
public class WaitOpenConsumeOrder {

    /**
     * Its value is used as given and is never combined with storeName here.
     */
    public String invoicer;
    public String storeID; // 门店id
    public String storeName; // 门店名称
    public String orderCount; // 订单数
    public String drawableTotalAmount; // 可开票金额
    public String mergeChannelOrderSn; // 合并订单号
    public String orderTotalAmount; // 合并订单总金额
    public String gbPayTotalAmount;
    public String walletPayTotalAmount; // 钱包支付总金额
    public String cashPayTotalAmount; // 现金支付总金额
    public String content; // 商品明细

    /**
     * Tells fastjson to read and write this list under the JSON name mergeOrderUnitList, so the
     * Java field name does not have to match the payload. Renaming the field is harmless, but
     * changing the annotation breaks parsing.
     */
    @JSONField(name = "mergeOrderUnitList")
    public List<WaitOpenConsumeOrderChild> waitOpenConsumeOrderChildList;

    /**
     * Only mergeChannelOrderSn comes from the caller; every other field is a fixed literal. Each
     * child receives its position "1" to "13" as its own mergeChannelOrderSn, so children do not
     * share the parent's merge number. For example, createDefault("A") gives a parent "A" with
     * children "1" to "13".
     */
    public static WaitOpenConsumeOrder createDefault(String mergeChannelOrderSn) {
        WaitOpenConsumeOrder waitOpenConsumeOrder = new WaitOpenConsumeOrder();
        waitOpenConsumeOrder.storeID = "1234567890";
        waitOpenConsumeOrder.storeName = "示例门店";
        waitOpenConsumeOrder.orderCount = "17";
        waitOpenConsumeOrder.drawableTotalAmount = "1234";
        waitOpenConsumeOrder.mergeChannelOrderSn = mergeChannelOrderSn;
        waitOpenConsumeOrder.orderTotalAmount = "1234";
        waitOpenConsumeOrder.gbPayTotalAmount = "1234";
        waitOpenConsumeOrder.walletPayTotalAmount = "1234";
        waitOpenConsumeOrder.cashPayTotalAmount = "1234";
        waitOpenConsumeOrder.content = "商品明细";
        waitOpenConsumeOrder.invoicer = "示例商户-示例门店";

        // The list holds thirteen children, while orderCount is set to the literal "17". Nothing
        // here derives one value from the other.
        List<WaitOpenConsumeOrderChild> waitOpenConsumeOrderChildren = new ArrayList<>();
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("1"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("2"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("3"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("4"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("5"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("6"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("7"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("8"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("9"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("10"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("11"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("12"));
        waitOpenConsumeOrderChildren.add(WaitOpenConsumeOrderChild.createDefault("13"));
        waitOpenConsumeOrder.waitOpenConsumeOrderChildList = waitOpenConsumeOrderChildren;
        return waitOpenConsumeOrder;
    }

    /**
     * Builds fifteen parents named "A" to "O". With thirteen children each, that makes 195 child
     * objects in total, every one of them unselected.
     */
    public static List<WaitOpenConsumeOrder> createListDefault() {
        List<WaitOpenConsumeOrder> waitOpenConsumeOrderList = new ArrayList<>();
        waitOpenConsumeOrderList.add(createDefault("A"));
        waitOpenConsumeOrderList.add(createDefault("B"));
        waitOpenConsumeOrderList.add(createDefault("C"));
        waitOpenConsumeOrderList.add(createDefault("D"));
        waitOpenConsumeOrderList.add(createDefault("E"));
        waitOpenConsumeOrderList.add(createDefault("F"));
        waitOpenConsumeOrderList.add(createDefault("G"));
        waitOpenConsumeOrderList.add(createDefault("H"));
        waitOpenConsumeOrderList.add(createDefault("I"));
        waitOpenConsumeOrderList.add(createDefault("J"));
        waitOpenConsumeOrderList.add(createDefault("K"));
        waitOpenConsumeOrderList.add(createDefault("L"));
        waitOpenConsumeOrderList.add(createDefault("M"));
        waitOpenConsumeOrderList.add(createDefault("N"));
        waitOpenConsumeOrderList.add(createDefault("O"));
        return waitOpenConsumeOrderList;
    }

    /**
     * Returns false when the list is null. It returns true when the list is empty or holds only
     * nulls, because the loop then never finds an unselected child. For example, [selected, null,
     * unselected] returns false at the third item, and [selected, null] returns true.
     */
    public boolean isSelectAll() {
        if (waitOpenConsumeOrderChildList == null) {
            return false;
        }
        for (WaitOpenConsumeOrderChild waitOpenConsumeOrderChild : waitOpenConsumeOrderChildList) {
            // Skipping null entries means a null child cannot block "all selected"; it is treated
            // as if it were not in the list.
            if (waitOpenConsumeOrderChild == null) {
                continue;
            }
            if (waitOpenConsumeOrderChild.isSelected) {
                continue;
            }
            return false;
        }
        return true;
    }
}
