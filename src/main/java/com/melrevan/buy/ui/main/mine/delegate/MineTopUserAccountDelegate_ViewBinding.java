/*
 * Connects a MineTopUserAccountDelegate to its layout. The constructor assigns five TextViews to
 * the delegate's fields and attaches a debouncing click listener to the points, coupon and wallet
 * containers, each of which forwards to ordersViewClick. A missing or mistyped view throws during
 * construction. unbind nulls the fields, detaches the listeners and may run only once.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class MineTopUserAccountDelegate_ViewBinding implements Unbinder {
  private MineTopUserAccountDelegate target;

  /**
   * The three container views are kept only so unbind can remove their listeners.
   */
  private View viewIntegration;

  private View viewCoupon;

  private View viewWallet;

  public MineTopUserAccountDelegate_ViewBinding(final MineTopUserAccountDelegate target,
          View source) {
    this.target = target;

    View view;
    target.tvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_mine_member_data_integration, "field 'tvIntegration'", TextView.class);
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_mine_member_data_coupon, "field 'tvDiscountCoupon'", TextView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_member_data_wallet, "field 'tvRechargeAmount'", TextView.class);
    target.tvCouponHdTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_flag, "field 'tvCouponHdTip'", TextView.class);
    target.tvWalletHdTip = Utils.findRequiredViewAsType(source, R.id.tv_wallet_hd_tip, "field 'tvWalletHdTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_member_data_integration, "method 'ordersViewClick'");
    viewIntegration = view;
    // The listener reaches the handler through the captured constructor parameter, so it keeps the
    // delegate reachable until unbind removes it. The debouncing base drops repeated taps that
    // arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ordersViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_member_data_coupon, "method 'ordersViewClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ordersViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_member_data_wallet, "method 'ordersViewClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ordersViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineTopUserAccountDelegate target = this.target;
    // A null target means unbind already ran. Throwing here avoids a NullPointerException on the
    // cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegration = null;
    target.tvDiscountCoupon = null;
    target.tvRechargeAmount = null;
    target.tvCouponHdTip = null;
    target.tvWalletHdTip = null;

    viewIntegration.setOnClickListener(null);
    viewIntegration = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
  }
}
