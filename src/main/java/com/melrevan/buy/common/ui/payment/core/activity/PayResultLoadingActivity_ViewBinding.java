/*
 * Connects the payment-result screen's layout to its fields and click handlers. The constructor
 * looks up each required view, stores it in the matching field, and attaches debounced listeners
 * that call the two failure-click methods. unbind reverses this by clearing every field and
 * listener, so the screen's views no longer hold references back to it.
 */
package com.melrevan.buy.common.ui.payment.core.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.payment.core.widget.EllipsisAnimationView;

public class PayResultLoadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private PayResultLoadingActivity target;

  /**
   * Kept so unbind can remove the listener; the close icon below has no field on the screen, so
   * this class is its only holder.
   */
  private View viewPayFailedBtn;

  private View viewPayFailedClose;

  public PayResultLoadingActivity_ViewBinding(PayResultLoadingActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayResultLoadingActivity_ViewBinding(final PayResultLoadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these views fails at bind time rather than later.
    target.paySuccessLayout = Utils.findRequiredViewAsType(source, R.id.rl_cmb_pay_success, "field 'paySuccessLayout'", RelativeLayout.class);
    target.payFailedLayout = Utils.findRequiredViewAsType(source, R.id.rl_cmb_pay_failed, "field 'payFailedLayout'", RelativeLayout.class);
    target.paySuccessLoadingTv = Utils.findRequiredViewAsType(source, R.id.tv_cmb_pay_success_loading_title, "field 'paySuccessLoadingTv'", TextView.class);
    target.paySuccessLoadingIv = Utils.findRequiredViewAsType(source, R.id.iv_cmb_pay_success_loading, "field 'paySuccessLoadingIv'", ImageView.class);
    target.paySuccessLoadingDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_cmb_pay_success_loading_detail, "field 'paySuccessLoadingDetailTv'", TextView.class);
    target.paySuccessLoadingAnimationEav = Utils.findRequiredViewAsType(source, R.id.eav_cmb_pay_success_loading, "field 'paySuccessLoadingAnimationEav'", EllipsisAnimationView.class);
    target.payFailedTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_cmb_pay_failed_order_exception_title, "field 'payFailedTitleTv'", TextView.class);
    target.payFailedIv = Utils.findRequiredViewAsType(source, R.id.iv_cmb_pay_failed_order_exception, "field 'payFailedIv'", ImageView.class);
    target.payFailedDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_cmb_pay_failed_detail, "field 'payFailedDetailTv'", TextView.class);
    // The button is both a bound field and a click source, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_cmb_pay_failed_btn, "field 'payFailedButtonTv' and method 'handlerPayResultFail'");
    target.payFailedButtonTv = Utils.castView(view, R.id.tv_cmb_pay_failed_btn, "field 'payFailedButtonTv'", TextView.class);
    viewPayFailedBtn = view;
    // The debouncing listener drops repeated taps that arrive before it re-arms, so one burst of
    // taps reports the failure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerPayResultFail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cmb_pay_failed_close, "method 'handlerPayClosedFail'");
    viewPayFailedClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerPayClosedFail();
      }
    });
  }

  @Override
  public void unbind() {
    PayResultLoadingActivity target = this.target;
    // Calling unbind twice is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySuccessLayout = null;
    target.payFailedLayout = null;
    target.paySuccessLoadingTv = null;
    target.paySuccessLoadingIv = null;
    target.paySuccessLoadingDetailTv = null;
    target.paySuccessLoadingAnimationEav = null;
    target.payFailedTitleTv = null;
    target.payFailedIv = null;
    target.payFailedDetailTv = null;
    target.payFailedButtonTv = null;

    // Detaching the listeners matters because they capture the screen instance; leaving them would
    // keep it reachable through the views.
    viewPayFailedBtn.setOnClickListener(null);
    viewPayFailedBtn = null;
    viewPayFailedClose.setOnClickListener(null);
    viewPayFailedClose = null;
  }
}
