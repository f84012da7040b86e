/*
 * Connects a GoodsNotSatisfiedAdapter.ViewHolder to the plain goods row. The constructor finds the
 * picture, name, spec, count, price and refund-tip views by id and stores them in the holder.
 * unbind() drops its target first, then nulls each field.
 */
package com.melrevan.buy.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.good.GoodsNameLayout;

public class GoodsNotSatisfiedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsNotSatisfiedAdapter.ViewHolder target;

  public GoodsNotSatisfiedAdapter$ViewHolder_ViewBinding(GoodsNotSatisfiedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivGoodsHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_headPic, "field 'ivGoodsHeadPic'", ImageView.class);
    // The name field is a GoodsNameLayout, so this id must point to that custom view or the typed
    // lookup throws.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", GoodsNameLayout.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec_service, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsNotSatisfiedAdapter.ViewHolder target = this.target;
    // Repeating unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsHeadPic = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvGoodsCount = null;
    target.tvGoodsPrice = null;
    target.tvRefundTip = null;
  }
}
