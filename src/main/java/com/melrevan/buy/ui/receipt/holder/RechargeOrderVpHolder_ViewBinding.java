/*
 * Sets the holder's RecyclerView and ExceptionLinearLayout fields by required ID lookups in its
 * constructor. It clears both fields in unbind, which may run only once per instance.
 */
package com.melrevan.buy.ui.receipt.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.main.widget.ExceptionLinearLayout;

public class RechargeOrderVpHolder_ViewBinding implements Unbinder {
    private RechargeOrderVpHolder target;


    public RechargeOrderVpHolder_ViewBinding(RechargeOrderVpHolder target, View source) {
        this.target = target;

        // A missing view or a wrong view type makes the lookup throw, naming the field that
        // failed.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item_recharge_order_vp_adapter_list, "field 'recyclerView'", RecyclerView.class);
        target.exceptionLinearLayout = Utils.findRequiredViewAsType(source, R.id.ell_item_recharge_order_vp_adapter_exception, "field 'exceptionLinearLayout'", ExceptionLinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied and then nulled before the fields are cleared, so a repeated unbind
        // reaches the null check and throws.
        RechargeOrderVpHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.exceptionLinearLayout = null;

    }
}
