/*
 * Assigns VipConfirmOrderTotalAmountView's three text fields by id from a source view and clears
 * them on unbind. A missing view or a wrong type fails in findRequiredViewAsType at bind time.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipConfirmOrderTotalAmountView_ViewBinding implements Unbinder {
  private VipConfirmOrderTotalAmountView target;

  public VipConfirmOrderTotalAmountView_ViewBinding(VipConfirmOrderTotalAmountView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  public VipConfirmOrderTotalAmountView_ViewBinding(VipConfirmOrderTotalAmountView target,
      View source) {
    this.target = target;

    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_total_amount,
        "field 'tvTotalAmount'", TextView.class);
    target.tvTotalAmountNoUse = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_total_amount_no_use,
        "field 'tvTotalAmountNoUse'", TextView.class);
    target.tvTotalAmountVip = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_total_amount_vip,
        "field 'tvTotalAmountVip'", TextView.class);
  }

  @Override
  public void unbind() {
    VipConfirmOrderTotalAmountView target = this.target;
    // A second unbind call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalAmount = null;
    target.tvTotalAmountNoUse = null;
    target.tvTotalAmountVip = null;
  }
}
