/*
 * Wires CancellationAccountActivity's two text fields and two clickable views to the layout,
 * sending both clicks to onViewClick, which tells them apart by view id. The one-argument
 * constructor searches the activity's decor view. unbind clears the fields and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class CancellationAccountActivity_ViewBinding implements Unbinder {

  private CancellationAccountActivity target;

  /**
   * Kept only so that unbind can remove the click listeners attached below.
   */
  private View                         nextPageView;
  private View                         agreementView;

  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvCancellationAccount = Utils.findRequiredViewAsType(source, R.id.tv_cancellation_account, "field 'tvCancellationAccount'", TextView.class);
    target.tvCancelTips = Utils.findRequiredViewAsType(source, R.id.tv_cancel_tips, "field 'tvCancelTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_page, "method 'onViewClick'");
    nextPageView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap on the
    // next-step view from sending two closing requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancellation_agreement, "method 'onViewClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationAccountActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancellationAccount = null;
    target.tvCancelTips = null;

    // Removing the listeners stops these views from calling into an activity that has been
    // unbound.
    nextPageView.setOnClickListener(null);
    nextPageView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
