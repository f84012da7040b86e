/*
 * Binds the one-button dialog's message and button views by id and routes button taps through a
 * debouncing listener to dealOnClickEvent. unbind clears those fields and the listener, and throws
 * if it is called a second time.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OpenReceiptConfirmOneBtnDialog_ViewBinding implements Unbinder {
  private OpenReceiptConfirmOneBtnDialog target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewButton;

  public OpenReceiptConfirmOneBtnDialog_ViewBinding(OpenReceiptConfirmOneBtnDialog target,
      View source) {
    this.target = target;

    target.descTv = Utils.findRequiredViewAsType(source, R.id.iv_dialog_fragment_open_receipt_one_btn_desc, "field 'descTv'", TextView.class);
    // The found view serves both as the bound field and as the click source; the lookup throws if
    // the id is absent.
    View view = Utils.findRequiredView(source, R.id.iv_dialog_fragment_open_receipt_one_btn_btn_right, "field 'buttonIv' and method 'dealOnClickEvent'");
    target.buttonIv = Utils.castView(view, R.id.iv_dialog_fragment_open_receipt_one_btn_btn_right, "field 'buttonIv'", TextView.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenReceiptConfirmOneBtnDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv = null;
    target.buttonIv = null;

    // Removing the listener stops the button from calling back into the dialog.
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
