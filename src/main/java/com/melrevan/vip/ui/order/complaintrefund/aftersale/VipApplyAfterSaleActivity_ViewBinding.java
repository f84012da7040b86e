/*
 * Binds the after-sale activity's two option rows to its click handlers. The constructor looks up
 * each row under a root view and attaches a debouncing listener that forwards to onNotReceiveClick
 * or onReceiveClick. unbind detaches both listeners and drops every reference so the activity can
 * be released.
 */
package com.melrevan.vip.ui.order.complaintrefund.aftersale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private VipApplyAfterSaleActivity target;

  private View notReceiveView;

  private View receiveView;

  public VipApplyAfterSaleActivity_ViewBinding(VipApplyAfterSaleActivity target) {
    // The window's decor view is used as the root, so both rows must be in the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VipApplyAfterSaleActivity_ViewBinding(VipApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The string describes the bound method and
    // goes into that error.
    view = Utils.findRequiredView(source, R.id.rl_vip_after_sale_not_receive, "method 'onNotReceiveClick'");
    notReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotReceiveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_after_sale_receive, "method 'onReceiveClick'");
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceiveClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    notReceiveView.setOnClickListener(null);
    notReceiveView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}
