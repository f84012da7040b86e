/*
 * Links the plain goods row holder to its image, text and root layout views. The constructor
 * resolves all eight ids against the row view and writes them into the holder's fields. unbind
 * nulls the same eight fields so the holder stops pointing at the row, and it refuses to run
 * twice.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipGoodsNotSatisfiedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipGoodsNotSatisfiedAdapter.ViewHolder target;

  public VipGoodsNotSatisfiedAdapter$ViewHolder_ViewBinding(VipGoodsNotSatisfiedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id here must be present in the row layout passed as source, otherwise the lookup
    // throws and names the field in its message; tvGoodsDes is read from the tv_goods_dest_vip id.
    target.ivGoodsHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_headPic, "field 'ivGoodsHeadPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_dest_vip, "field 'tvGoodsDes'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvRefundTip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tvRefundTip'", TextView.class);
    target.tvPartStockOut = Utils.findRequiredViewAsType(source, R.id.tv_part_stock_out, "field 'tvPartStockOut'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipGoodsNotSatisfiedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a repeated unbind hit the check above.
    this.target = null;

    target.ivGoodsHeadPic = null;
    target.tvGoodsName = null;
    target.tvGoodsDes = null;
    target.tvGoodsCount = null;
    target.tvGoodsPrice = null;
    target.tvRefundTip = null;
    target.tvPartStockOut = null;
    target.rlRoot = null;
  }
}
