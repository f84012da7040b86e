package com.melrevan.buy.ui.receipt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class RechargeReceiptCanNotOpenDialogFragment_ViewBinding implements Unbinder {
  private RechargeReceiptCanNotOpenDialogFragment target;

  private View viewIKnow;

  public RechargeReceiptCanNotOpenDialogFragment_ViewBinding(
      final RechargeReceiptCanNotOpenDialogFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_dialog_fragment_recharge_receipt_can_not_open_i_know, "method 'dealOnClickEvent'");
    viewIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.dealOnClickEvent(view);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the cleared flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIKnow.setOnClickListener(null);
    viewIKnow = null;
  }
}
