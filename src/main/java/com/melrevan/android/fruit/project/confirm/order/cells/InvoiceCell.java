package com.melrevan.android.fruit.project.confirm.order.cells;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The line telling that an invoice can be issued for the order after it is done.
 */
public class InvoiceCell {

    public InvoiceCell(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setText("发票：本单支持开具电子发票，可在订单完成后申请");
        parent.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
