/*
 * Connects a store-goods row holder to its four text views. The constructor looks each one up in
 * the row view and assigns it. unbind then drops all four, plus its own reference to the holder,
 * so it can run only once.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipGoodsNotSatisfiedAdapter$StoreGoodsViewHolder_ViewBinding implements Unbinder {
  private VipGoodsNotSatisfiedAdapter.StoreGoodsViewHolder target;

  public VipGoodsNotSatisfiedAdapter$StoreGoodsViewHolder_ViewBinding(
      VipGoodsNotSatisfiedAdapter.StoreGoodsViewHolder target, View source) {
    this.target = target;

    target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    VipGoodsNotSatisfiedAdapter.StoreGoodsViewHolder target = this.target;
    // A second call finds target already null and throws, so the holder is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundTip = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvGoodsPrice = null;
  }
}
