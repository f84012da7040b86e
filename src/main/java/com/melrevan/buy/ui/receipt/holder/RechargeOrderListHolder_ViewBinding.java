/*
 * Fills the four public view fields of a RechargeOrderListHolder by required ID lookups when
 * constructed, and sets them back to null in unbind. The target reference is kept only between
 * those two steps.
 */
package com.melrevan.buy.ui.receipt.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class RechargeOrderListHolder_ViewBinding implements Unbinder {
    private RechargeOrderListHolder target;

    public RechargeOrderListHolder_ViewBinding(RechargeOrderListHolder target, View source) {
        this.target = target;

        // Each lookup is required: a view that is missing or of the wrong type makes ButterKnife
        // throw, with the field name in the message.
        target.checkIv = Utils.findRequiredViewAsType(source, R.id.iv_item_vp_rv_two_tab_layout_list_check, "field 'checkIv'", ImageView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.iv_item_vp_rv_two_tab_layout_list_receipt_amount, "field 'amountTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.iv_item_vp_rv_two_tab_layout_list_receipt_name, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.iv_item_vp_rv_two_tab_layout_list_time, "field 'timeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind works only once. It nulls target first, so a second call finds null and throws.
        RechargeOrderListHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.checkIv = null;
        target.amountTv = null;
        target.nameTv = null;
        target.timeTv = null;
    }
}
