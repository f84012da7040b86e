/*
 * Connects a GoodsNotSatisfiedAdapter.StoreGoodsViewHolder to the store goods row. The constructor
 * fills the name, spec, price, refund-tip and picture fields, and unbind() clears them. Each
 * lookup throws if the id is missing from the layout or belongs to a view of another type.
 */
package com.melrevan.buy.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class GoodsNotSatisfiedAdapter$StoreGoodsViewHolder_ViewBinding implements Unbinder {
  private GoodsNotSatisfiedAdapter.StoreGoodsViewHolder target;

  public GoodsNotSatisfiedAdapter$StoreGoodsViewHolder_ViewBinding(GoodsNotSatisfiedAdapter.StoreGoodsViewHolder target,
      View source) {
    this.target = target;

    // tvRefundTip is taken from the tv_items_amount view, so the refund text appears in that view.
    target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_items_amount, "field 'tvRefundTip'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_items_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_items_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_items_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivHeadPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsNotSatisfiedAdapter.StoreGoodsViewHolder target = this.target;
    // Only one unbind is allowed; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundTip = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvGoodsPrice = null;
    target.ivHeadPic = null;
  }
}
