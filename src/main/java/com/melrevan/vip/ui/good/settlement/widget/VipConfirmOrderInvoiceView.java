/*
 * Inflates the invoice section's layout into itself and has no behaviour of its own.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melrevan.buy.R;

public class VipConfirmOrderInvoiceView extends LinearLayout {

    public VipConfirmOrderInvoiceView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderInvoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipConfirmOrderInvoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's children become this view's children.
        LayoutInflater.from(context).inflate(R.layout.view_vip_confirm_order_invoice, this, true);
    }

}
