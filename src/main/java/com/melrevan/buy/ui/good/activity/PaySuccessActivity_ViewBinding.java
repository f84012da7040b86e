/*
 * Fills PaySuccessActivity's six @BindView fields by id from a root view and sets them back to
 * null on unbind. Uses the window decor view as the root when none is given.
 */
package com.melrevan.buy.ui.good.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.fresh.provider.FreshPaySuccessGoodsLayout;
import com.melrevan.android.mine.api.widget.vip.VipPrompView;
import com.melrevan.android.ui.text.SuperTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.SmallRedPacketView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when an id is missing from the layout
    // or has an incompatible view type.
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.rtv_arrive_time, "field 'tvArriveTime'", SuperTextView.class);
    target.overTimeProtocolTv = Utils.findRequiredViewAsType(source, R.id.tv_overtime_compensate_protocol, "field 'overTimeProtocolTv'", TextView.class);
    target.ivPackageHint = Utils.findRequiredViewAsType(source, R.id.iv_icon_pay_success_hint, "field 'ivPackageHint'", ImageView.class);
    target.flPaySuccessVipTip = Utils.findRequiredViewAsType(source, R.id.fl_pay_success_vip_tip, "field 'flPaySuccessVipTip'", VipPrompView.class);
    target.smallRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_small_redpacket, "field 'smallRedPacket'", SmallRedPacketView.class);
    target.freshPaySuccessGoodsLayout = Utils.findRequiredViewAsType(source, R.id.fsgl_good_layout, "field 'freshPaySuccessGoodsLayout'", FreshPaySuccessGoodsLayout.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before clearing its fields, so this binding no longer holds on
    // to the activity.
    this.target = null;

    target.tvArriveTime = null;
    target.overTimeProtocolTv = null;
    target.ivPackageHint = null;
    target.flPaySuccessVipTip = null;
    target.smallRedPacket = null;
    target.freshPaySuccessGoodsLayout = null;
  }
}
