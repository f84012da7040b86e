/*
 * Attaches debounced click listeners to the four buttons of the invoice success screen, and each
 * one calls the activity's dealOnClickEvent, which tells them apart by view id. No fields are
 * bound, so unbind only detaches the listeners and clears the stored views and the target.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OpenReceiptSuccessActivity_ViewBinding implements Unbinder {
  private OpenReceiptSuccessActivity target;

  private View backView;

  private View needKnowView;

  private View backToHomeView;

  private View backToOrderView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   */
  public OpenReceiptSuccessActivity_ViewBinding(OpenReceiptSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenReceiptSuccessActivity_ViewBinding(final OpenReceiptSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_success_back, "method 'dealOnClickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_receipt_success_receipt_need_know, "method 'dealOnClickEvent'");
    needKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_receipt_success_back_to_home, "method 'dealOnClickEvent'");
    backToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_receipt_success_back_to_order, "method 'dealOnClickEvent'");
    backToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    needKnowView.setOnClickListener(null);
    needKnowView = null;
    backToHomeView.setOnClickListener(null);
    backToHomeView = null;
    backToOrderView.setOnClickListener(null);
    backToOrderView = null;
  }
}
