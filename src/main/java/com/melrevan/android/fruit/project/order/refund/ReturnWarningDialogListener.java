/*
 * Connects the warning popup's buttons to the activity: continuing submits with the stored cent
 * amount, and dismissing resets the submit guard so apply can be tapped again.
 */
package com.melrevan.android.fruit.project.order.refund;

import android.view.View;

import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog;

class ReturnWarningDialogListener implements DmFirstRefundReturnDialog.OnThreeNullClickListener {

    final ReturnWarningCallback callback;

    ReturnWarningDialogListener(ReturnWarningCallback callback) {
        this.callback = callback;
    }

    @Override
    @ClickTrack
    public void onGoOn(View view) {
        callback.activity.applyRefund(callback.refundAmount);
    }

    @Override
    public void onDismiss() {
        callback.activity.resetSubmitGuard();
    }
}
