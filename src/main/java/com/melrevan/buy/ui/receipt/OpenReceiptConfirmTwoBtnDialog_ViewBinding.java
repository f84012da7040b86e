/*
 * Links the two-button confirmation's message and button fields to views in its layout by id, and
 * sends both button taps to dealOnClickEvent. The button views are stored so unbind can strip
 * their click listeners. unbind also nulls the dialog's view fields and is valid only once.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OpenReceiptConfirmTwoBtnDialog_ViewBinding implements Unbinder {
  private OpenReceiptConfirmTwoBtnDialog target;

  private View viewLeftBtn;

  /**
   * Both button views are stored because each carries its own listener.
   */
  private View viewRightBtn;

  public OpenReceiptConfirmTwoBtnDialog_ViewBinding(OpenReceiptConfirmTwoBtnDialog target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing or the view is not a TextView.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.iv_open_receipt_confirm_desc, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_confirm_btn_left, "field 'leftBtnTv' and method 'dealOnClickEvent'");
    target.leftBtnTv = Utils.castView(view, R.id.iv_open_receipt_confirm_btn_left, "field 'leftBtnTv'", TextView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_receipt_confirm_btn_right, "field 'rightBtnTv' and method 'dealOnClickEvent'");
    target.rightBtnTv = Utils.castView(view, R.id.iv_open_receipt_confirm_btn_right, "field 'rightBtnTv'", TextView.class);
    viewRightBtn = view;
    // Same debouncing wrapper as the left button, so quick repeat taps are ignored until it
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenReceiptConfirmTwoBtnDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv = null;
    target.leftBtnTv = null;
    target.rightBtnTv = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
