/*
 * Connects CancelReasonListFragment's six view fields to views found by id under a root view, and
 * clears them again on unbind. The constructor fails if any of the six ids is missing or has the
 * wrong view type, so the layout must contain all of them.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class CancelReasonListFragment_ViewBinding implements Unbinder {

  private CancelReasonListFragment target;

  public CancelReasonListFragment_ViewBinding(CancelReasonListFragment target, View source) {
    this.target = target;

    target.rlMoneyBox = Utils.findRequiredViewAsType(source, R.id.rl_money_box, "field 'rlMoneyBox'", RelativeLayout.class);
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
    target.rlOrderBox = Utils.findRequiredViewAsType(source, R.id.rl_order_box, "field 'rlOrderBox'", RelativeLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.rlVipBox = Utils.findRequiredViewAsType(source, R.id.rl_vip_box, "field 'rlVipBox'", RelativeLayout.class);
    target.tvVipText = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tvVipText'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelReasonListFragment target = this.target;
    // target is nulled by the first call, so a second unbind throws; clearing the fields stops the
    // fragment from holding views of a destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMoneyBox = null;
    target.tvMoneyText = null;
    target.rlOrderBox = null;
    target.tvOrderNumber = null;
    target.rlVipBox = null;
    target.tvVipText = null;
  }
}
