/*
 * Connects the dialog's two list fields to the rv_date and rv_hour_interval views of a layout. The
 * constructor looks up each view and fails if one is missing or of the wrong type; unbind nulls
 * both fields and the target.
 */
package com.melrevan.vip.ui.good.settlement.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipSelectDeliveryTimeDialogFragment_ViewBinding implements Unbinder {

    private VipSelectDeliveryTimeDialogFragment target;

    @UiThread
    public VipSelectDeliveryTimeDialogFragment_ViewBinding(VipSelectDeliveryTimeDialogFragment target, View source) {
        this.target = target;

        target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
        target.mRvHourInterval = Utils.findRequiredViewAsType(source, R.id.rv_hour_interval, "field 'mRvHourInterval'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        VipSelectDeliveryTimeDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail the check above with
        // IllegalStateException.
        this.target = null;
        target.mRvDate = null;
        target.mRvHourInterval = null;
    }
}
