/*
 * Binds OpenReceiptInfoNewDialog to its inflated layout. It looks up the info list into infoListLv
 * and hooks the close and confirm-submit views to dealOnClickEvent through debouncing listeners.
 * unbind clears the field, detaches both listeners and refuses to run twice.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OpenReceiptInfoNewDialog_ViewBinding implements Unbinder {
  private OpenReceiptInfoNewDialog target;

  private View closeView;

  private View confirmSubmitView;

  public OpenReceiptInfoNewDialog_ViewBinding(OpenReceiptInfoNewDialog target, View source) {
    this.target = target;

    View view;
    // The required lookup throws at bind time if the layout lacks this id.
    target.infoListLv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_fragment_open_receipt_info_info_list, "field 'infoListLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_fragment_open_receipt_info_close, "method 'dealOnClickEvent'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_fragment_open_receipt_info_confirm_submit, "method 'dealOnClickEvent'");
    confirmSubmitView = view;
    // Both buttons call the same handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealOnClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenReceiptInfoNewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's submit callback checks this null to spot that its view is gone.
    target.infoListLv = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmSubmitView.setOnClickListener(null);
    confirmSubmitView = null;
  }
}
