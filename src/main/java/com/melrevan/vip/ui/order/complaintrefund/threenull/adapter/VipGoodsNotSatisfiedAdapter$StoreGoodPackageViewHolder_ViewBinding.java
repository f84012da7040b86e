/*
 * Fills the two text fields of a package-row holder from a row view and clears them again later.
 * The constructor must run before unbind, and unbind drops the holder's view references once,
 * throwing if it is called again.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipGoodsNotSatisfiedAdapter$StoreGoodPackageViewHolder_ViewBinding implements Unbinder {
  private VipGoodsNotSatisfiedAdapter.StoreGoodPackageViewHolder target;

  public VipGoodsNotSatisfiedAdapter$StoreGoodPackageViewHolder_ViewBinding(
      VipGoodsNotSatisfiedAdapter.StoreGoodPackageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row layout.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
  }

  @Override
  public void unbind() {
    VipGoodsNotSatisfiedAdapter.StoreGoodPackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
  }
}
