/*
 * Binds ReceiptPriceDetailActivity's three annotated views and two string fields from the given
 * root view, and clears the view fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set when it runs.
 */
package com.melrevan.buy.ui.receipt;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.buy.R;

public class ReceiptPriceDetailActivity_ViewBinding implements Unbinder {

    private ReceiptPriceDetailActivity activity;

    public ReceiptPriceDetailActivity_ViewBinding(ReceiptPriceDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ReceiptPriceDetailActivity_ViewBinding(ReceiptPriceDetailActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType fails instead of returning null when an id is missing or has the
        // wrong type; the quoted text names the field in that error.
        this.activity.commonTitleBar = Utils.findRequiredViewAsType(view, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
        this.activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_receipt_price_detail_list, "field 'recyclerView'", RecyclerView.class);
        this.activity.tvReceiptPrice = Utils.findRequiredViewAsType(view, R.id.tv_receipt_price_detail_total_price, "field 'tvReceiptPrice'", TextView.class);
        Context context = view.getContext();
        Resources resources = context.getResources();
        // The strings are resolved through the root view's context resources.
        this.activity.RMB = resources.getString(R.string.rmb);
        this.activity.CAN_OPEN_RECHARGE_RECEIPT = resources.getString(R.string.can_open_recharge_receipt);
    }

    @Override
    public void unbind() {

        ReceiptPriceDetailActivity activity = this.activity;
        // A binding can be cleared only once; a second call throws because activity is already
        // null. Only the view references are cleared, and the strings stay set.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.commonTitleBar = null;
        activity.recyclerView = null;
        activity.tvReceiptPrice = null;
    }
}
