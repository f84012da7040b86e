/*
 * Holds recharge orders sorted into three lists (invoiced, waiting and not allowed) together with
 * a parent serial, a content text and an invoicer name. Any of the three lists may be null: clear
 * and isEmpty treat a null list as empty, and addAll creates missing lists before appending
 * another instance's orders. createDefault builds a fully populated instance from fixed orders and
 * strings.
 */
package com.melrevan.buy.portal.receipt.entity;

import java.util.ArrayList;
import java.util.List;

public class RechargeOrderList {
    public List<RechargeOrder> invoicedList;
    public List<RechargeOrder> waitingList;
    public List<RechargeOrder> notAllowList;
    public String channelOrderParentalSn;
    public String content;
    public String invoicer;

    /**
     * Empties each non-null list in place, so the list objects stay attached and null lists stay
     * null; the three string fields are left as they are, and the orders themselves are untouched.
     */
    public void clear() {
        if (invoicedList != null) {
            invoicedList.clear();
        }
        if (waitingList != null) {
            waitingList.clear();
        }
        if (notAllowList != null) {
            notAllowList.clear();
        }
    }

    /**
     * Appends the other instance's orders to this one's lists, keeping order and not filtering
     * duplicates. A null argument changes nothing; otherwise all three lists of this instance are
     * non-null afterwards, even when the argument had none. Only the lists are merged:
     * channelOrderParentalSn, content and invoicer are not copied.
     */
    public void addAll(RechargeOrderList rechargeOrderList) {
        if (rechargeOrderList == null) {
            return;
        }
        // Each list is created before the null check on the source side, so an empty or list-less
        // argument still leaves an empty list here rather than null.
        if (invoicedList == null) {
            invoicedList = new ArrayList<>();
        }
        if (rechargeOrderList.invoicedList != null) {
            invoicedList.addAll(rechargeOrderList.invoicedList);
        }

        if (waitingList == null) {
            waitingList = new ArrayList<>();
        }
        if (rechargeOrderList.waitingList != null) {
            waitingList.addAll(rechargeOrderList.waitingList);
        }
        if (notAllowList == null) {
            notAllowList = new ArrayList<>();
        }
        if (rechargeOrderList.notAllowList != null) {
            notAllowList.addAll(rechargeOrderList.notAllowList);
        }
    }

    /**
     * True only when every list is null or empty; the string fields are ignored. For example, a
     * lone entry in notAllowList with the other two lists null gives false.
     */
    public boolean isEmpty() {
        return (invoicedList == null || invoicedList.isEmpty())
                && (waitingList == null || waitingList.isEmpty())
                && (notAllowList == null || notAllowList.isEmpty());
    }

    /**
     * Creates 21 orders by cycling through the A, B and C creators seven times, so orders 1, 4, 7
     * and so on come from createDefaultA.
     */
    public static RechargeOrderList createDefault() {
        RechargeOrder rechargeOrderA1 = RechargeOrder.createDefaultA();
        RechargeOrder rechargeOrderA2 = RechargeOrder.createDefaultB();
        RechargeOrder rechargeOrderA3 = RechargeOrder.createDefaultC();
        RechargeOrder rechargeOrderA4 = RechargeOrder.createDefaultA();
        RechargeOrder rechargeOrderA5 = RechargeOrder.createDefaultB();
        RechargeOrder rechargeOrderA6 = RechargeOrder.createDefaultC();
        RechargeOrder rechargeOrderA7 = RechargeOrder.createDefaultA();
        RechargeOrder rechargeOrderA8 = RechargeOrder.createDefaultB();
        RechargeOrder rechargeOrderA9 = RechargeOrder.createDefaultC();
        RechargeOrder rechargeOrderA10 = RechargeOrder.createDefaultA();
        RechargeOrder rechargeOrderA11 = RechargeOrder.createDefaultB();
        RechargeOrder rechargeOrderA12 = RechargeOrder.createDefaultC();
        RechargeOrder rechargeOrderA13 = RechargeOrder.createDefaultA();
        RechargeOrder rechargeOrderA14 = RechargeOrder.createDefaultB();
        RechargeOrder rechargeOrderA15 = RechargeOrder.createDefaultC();
        RechargeOrder rechargeOrderA16 = RechargeOrder.createDefaultA();
        RechargeOrder rechargeOrderA17 = RechargeOrder.createDefaultB();
        RechargeOrder rechargeOrderA18 = RechargeOrder.createDefaultC();
        RechargeOrder rechargeOrderA19 = RechargeOrder.createDefaultA();
        RechargeOrder rechargeOrderA20 = RechargeOrder.createDefaultB();
        RechargeOrder rechargeOrderA21 = RechargeOrder.createDefaultC();
        // Three separate list objects are used, so clearing or adding to one list does not change
        // the others.
        List<RechargeOrder> defaultInvoicedList = new ArrayList<>();
        List<RechargeOrder> defaultWaitingList = new ArrayList<>();
        List<RechargeOrder> defaultNotAllowList = new ArrayList<>();
        defaultInvoicedList.add(rechargeOrderA1);
        defaultInvoicedList.add(rechargeOrderA2);
        defaultInvoicedList.add(rechargeOrderA3);

        defaultInvoicedList.add(rechargeOrderA4);
        defaultInvoicedList.add(rechargeOrderA5);
        defaultInvoicedList.add(rechargeOrderA6);

        defaultInvoicedList.add(rechargeOrderA7);
        defaultInvoicedList.add(rechargeOrderA8);
        defaultInvoicedList.add(rechargeOrderA9);

        defaultInvoicedList.add(rechargeOrderA10);
        defaultInvoicedList.add(rechargeOrderA11);
        defaultInvoicedList.add(rechargeOrderA12);

        defaultInvoicedList.add(rechargeOrderA13);
        defaultInvoicedList.add(rechargeOrderA14);
        defaultInvoicedList.add(rechargeOrderA15);

        defaultInvoicedList.add(rechargeOrderA16);
        defaultInvoicedList.add(rechargeOrderA17);
        defaultInvoicedList.add(rechargeOrderA18);

        defaultInvoicedList.add(rechargeOrderA19);
        defaultInvoicedList.add(rechargeOrderA20);
        defaultInvoicedList.add(rechargeOrderA21);


        // The waiting and not-allowed lists reuse the same 21 order objects, in the same order, as
        // the invoiced list, so each list holds 21 entries and a change to any one order shows up
        // in all three lists.
        defaultWaitingList.add(rechargeOrderA1);
        defaultWaitingList.add(rechargeOrderA2);
        defaultWaitingList.add(rechargeOrderA3);

        defaultWaitingList.add(rechargeOrderA4);
        defaultWaitingList.add(rechargeOrderA5);
        defaultWaitingList.add(rechargeOrderA6);

        defaultWaitingList.add(rechargeOrderA7);
        defaultWaitingList.add(rechargeOrderA8);
        defaultWaitingList.add(rechargeOrderA9);

        defaultWaitingList.add(rechargeOrderA10);
        defaultWaitingList.add(rechargeOrderA11);
        defaultWaitingList.add(rechargeOrderA12);

        defaultWaitingList.add(rechargeOrderA13);
        defaultWaitingList.add(rechargeOrderA14);
        defaultWaitingList.add(rechargeOrderA15);

        defaultWaitingList.add(rechargeOrderA16);
        defaultWaitingList.add(rechargeOrderA17);
        defaultWaitingList.add(rechargeOrderA18);

        defaultWaitingList.add(rechargeOrderA19);
        defaultWaitingList.add(rechargeOrderA20);
        defaultWaitingList.add(rechargeOrderA21);

        defaultNotAllowList.add(rechargeOrderA1);
        defaultNotAllowList.add(rechargeOrderA2);
        defaultNotAllowList.add(rechargeOrderA3);

        defaultNotAllowList.add(rechargeOrderA4);
        defaultNotAllowList.add(rechargeOrderA5);
        defaultNotAllowList.add(rechargeOrderA6);

        defaultNotAllowList.add(rechargeOrderA7);
        defaultNotAllowList.add(rechargeOrderA8);
        defaultNotAllowList.add(rechargeOrderA9);

        defaultNotAllowList.add(rechargeOrderA10);
        defaultNotAllowList.add(rechargeOrderA11);
        defaultNotAllowList.add(rechargeOrderA12);

        defaultNotAllowList.add(rechargeOrderA13);
        defaultNotAllowList.add(rechargeOrderA14);
        defaultNotAllowList.add(rechargeOrderA15);

        defaultNotAllowList.add(rechargeOrderA16);
        defaultNotAllowList.add(rechargeOrderA17);
        defaultNotAllowList.add(rechargeOrderA18);

        defaultNotAllowList.add(rechargeOrderA19);
        defaultNotAllowList.add(rechargeOrderA20);
        defaultNotAllowList.add(rechargeOrderA21);

        // The lists are assigned directly rather than copied, so the returned instance owns the
        // lists built above.
        RechargeOrderList result = new RechargeOrderList();
        result.invoicedList = defaultInvoicedList;
        result.waitingList = defaultWaitingList;
        result.notAllowList = defaultNotAllowList;
        result.channelOrderParentalSn = "123456789";
        result.content = "哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈哈";
        result.invoicer = "深圳市互动科技深圳市互动科技深圳市互动科技深圳市互动科技深圳市互动科技深圳市互动科技";
        return result;
    }
}
