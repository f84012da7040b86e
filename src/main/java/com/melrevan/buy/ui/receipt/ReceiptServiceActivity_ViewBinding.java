/*
 * Wires ReceiptServiceActivity's back button to its onClick method and removes that listener on
 * unbind. The listener is a ButterKnife DebouncingOnClickListener, which drops rapid repeated taps
 * so one burst of clicks does not call finish several times.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class ReceiptServiceActivity_ViewBinding implements Unbinder {

    private ReceiptServiceActivity activity;
    /**
     * Kept so unbind can detach the listener from the same view.
     */
    private View backView;

    public ReceiptServiceActivity_ViewBinding(ReceiptServiceActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ReceiptServiceActivity_ViewBinding(ReceiptServiceActivity target, View view) {
        this.activity = target;
        View back = Utils.findRequiredView(view, R.id.iv_receipt_service_back, "method 'onClick'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since activity is already null.
        if (this.activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
