/*
 * Binds RefundInstructionsDialogFragment's close icon under a given root view and routes its
 * clicks to the fragment's onClick. unbind clears the field and detaches the listener.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class RefundInstructionsDialogFragment_ViewBinding implements Unbinder {
    private RefundInstructionsDialogFragment target;

    private View viewCloseRefundInstructions;

    public RefundInstructionsDialogFragment_ViewBinding(final RefundInstructionsDialogFragment target, View source) {
        this.target = target;

        // One lookup serves both the ivCloseRefundInstructions field and the click binding; it
        // throws if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_close_refund_instructions, "field 'ivCloseRefundInstructions' and method 'onClick'");
        target.ivCloseRefundInstructions = Utils.castView(view, R.id.iv_close_refund_instructions, "field 'ivCloseRefundInstructions'", ImageView.class);
        viewCloseRefundInstructions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RefundInstructionsDialogFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCloseRefundInstructions = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which
        // captures the fragment.
        viewCloseRefundInstructions.setOnClickListener(null);
        viewCloseRefundInstructions = null;

    }
}
