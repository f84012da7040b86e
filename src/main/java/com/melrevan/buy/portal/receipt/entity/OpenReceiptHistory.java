/*
 * Groups invoice history into a consume list and a recharge list of HistoryInvoice. createDefault
 * fills both lists from HistoryInvoice.createDefault, making twenty entries and adding the same
 * references to each list in the same order.
 */
package com.melrevan.buy.portal.receipt.entity;

import com.melrevan.buy.ui.receipt.entity.HistoryInvoice;

import java.util.ArrayList;
import java.util.List;

public class OpenReceiptHistory {

    /**
     * Public and mutable, so whoever assigns it supplies the list; createDefault sets it to a new
     * ArrayList.
     */
    public List<HistoryInvoice> consumeInvoiceList;

    /**
     * After createDefault this list holds the same object references as consumeInvoiceList.
     */
    public List<HistoryInvoice> rechargeInvoiceList;

    /**
     * Returns an instance with both lists non-null and twenty entries in each. Entry i of one list
     * is the same reference as entry i of the other, so changing a field on an invoice taken from
     * one list also changes what the other list shows.
     */
    public static OpenReceiptHistory createDefault() {
        OpenReceiptHistory openReceiptHistory = new OpenReceiptHistory();
        List<HistoryInvoice> consumeInvoiceList = new ArrayList<>();
        List<HistoryInvoice> rechargeInvoiceList = new ArrayList<>();
        // Makes twenty separate calls, one for each local from historyInvoice to historyInvoice19.
        // Adding or removing a local changes the list sizes only if the matching add calls change
        // too.
        HistoryInvoice historyInvoice = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice1 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice2 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice3 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice4 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice5 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice6 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice7 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice8 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice9 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice10 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice11 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice12 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice13 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice14 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice15 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice16 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice17 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice18 = HistoryInvoice.createDefault();
        HistoryInvoice historyInvoice19 = HistoryInvoice.createDefault();
        // The add order fixes each entry's position: historyInvoice is index 0 and
        // historyInvoice19 is index 19.
        consumeInvoiceList.add(historyInvoice);
        consumeInvoiceList.add(historyInvoice1);
        consumeInvoiceList.add(historyInvoice2);
        consumeInvoiceList.add(historyInvoice3);
        consumeInvoiceList.add(historyInvoice4);
        consumeInvoiceList.add(historyInvoice5);
        consumeInvoiceList.add(historyInvoice6);
        consumeInvoiceList.add(historyInvoice7);
        consumeInvoiceList.add(historyInvoice8);
        consumeInvoiceList.add(historyInvoice9);
        consumeInvoiceList.add(historyInvoice10);
        consumeInvoiceList.add(historyInvoice11);
        consumeInvoiceList.add(historyInvoice12);
        consumeInvoiceList.add(historyInvoice13);
        consumeInvoiceList.add(historyInvoice14);
        consumeInvoiceList.add(historyInvoice15);
        consumeInvoiceList.add(historyInvoice16);
        consumeInvoiceList.add(historyInvoice17);
        consumeInvoiceList.add(historyInvoice18);
        consumeInvoiceList.add(historyInvoice19);
        // Reuses the same twenty references rather than calling createDefault again, which is why
        // the two lists share their objects.
        rechargeInvoiceList.add(historyInvoice);
        rechargeInvoiceList.add(historyInvoice1);
        rechargeInvoiceList.add(historyInvoice2);
        rechargeInvoiceList.add(historyInvoice3);
        rechargeInvoiceList.add(historyInvoice4);
        rechargeInvoiceList.add(historyInvoice5);
        rechargeInvoiceList.add(historyInvoice6);
        rechargeInvoiceList.add(historyInvoice7);
        rechargeInvoiceList.add(historyInvoice8);
        rechargeInvoiceList.add(historyInvoice9);
        rechargeInvoiceList.add(historyInvoice10);
        rechargeInvoiceList.add(historyInvoice11);
        rechargeInvoiceList.add(historyInvoice12);
        rechargeInvoiceList.add(historyInvoice13);
        rechargeInvoiceList.add(historyInvoice14);
        rechargeInvoiceList.add(historyInvoice15);
        rechargeInvoiceList.add(historyInvoice16);
        rechargeInvoiceList.add(historyInvoice17);
        rechargeInvoiceList.add(historyInvoice18);
        rechargeInvoiceList.add(historyInvoice19);

        openReceiptHistory.consumeInvoiceList = consumeInvoiceList;

        openReceiptHistory.rechargeInvoiceList = rechargeInvoiceList;

        return openReceiptHistory;
    }
}
