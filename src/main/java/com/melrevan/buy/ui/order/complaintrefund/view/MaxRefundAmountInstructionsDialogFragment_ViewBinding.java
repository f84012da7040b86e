/*
 * Binds a MaxRefundAmountInstructionsDialogFragment to its views and strings under a given root
 * view, and clears that binding in unbind. The confirm button is bound both as a field and as a
 * click source routed to the fragment's onClick, and it is kept here so its listener can be
 * detached.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class MaxRefundAmountInstructionsDialogFragment_ViewBinding implements Unbinder {
    private MaxRefundAmountInstructionsDialogFragment target;

    private View viewConfirm;

    /**
     * The root is the inflated dialog layout passed in by ButterKnife.bind in onCreateView.
     */
    public MaxRefundAmountInstructionsDialogFragment_ViewBinding(final MaxRefundAmountInstructionsDialogFragment target, View source) {
        this.target = target;

        target.tvMaxRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_refund_amount, "field 'tvMaxRefundAmount'", TextView.class);
        target.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layoutOrderInfo'", TableLayout.class);

        // One lookup serves both btnConfirm and the click binding, so both refer to the same view.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // All five strings are read once at bind time from the root view's context.
        Resources res = source.getContext().getResources();
        target.msgGoodAmount = res.getString(R.string.msg_good_amount);
        target.msgGoodCoupon = res.getString(R.string.msg_good_coupon);
        target.msgGoodReduce = res.getString(R.string.msg_good_reduce);
        target.msgBalanceRefund = res.getString(R.string.msg_balance_refund);
        target.msgMaxRefund = res.getString(R.string.msg_max_refund);
    }

    @Override
    public void unbind() {
        MaxRefundAmountInstructionsDialogFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMaxRefundAmount = null;
        target.layoutOrderInfo = null;
        target.btnConfirm = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

    }
}
