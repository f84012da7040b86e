/*
 * Binds a dialog's views from an inflated layout. It puts the info list into the target's
 * infoListLv field and sends clicks on the close and confirm-submit views to the target's
 * dealOnClickEvent. The constructor does every lookup at once, and unbind undoes all of it.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OpenReceiptInfoDialog_ViewBinding implements Unbinder {
  private OpenReceiptInfoDialog target;

  private View closeView;

  private View confirmSubmitView;

  public OpenReceiptInfoDialog_ViewBinding(OpenReceiptInfoDialog target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, at bind time, with an exception that names the field, instead of
    // leaving the field null.
    target.infoListLv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_fragment_open_receipt_info_info_list, "field 'infoListLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_fragment_open_receipt_info_close, "method 'dealOnClickEvent'");
    closeView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches
    // dealOnClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_fragment_open_receipt_info_confirm_submit, "method 'dealOnClickEvent'");
    confirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenReceiptInfoDialog target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoListLv = null;

    // Removing the listeners drops their hold on the target, which each anonymous listener
    // captures.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmSubmitView.setOnClickListener(null);
    confirmSubmitView = null;
  }
}
