/*
 * Fills the activity's view fields from the layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one accepts
 * any root view. Every lookup is required: a missing ID or a wrong view type fails at bind time
 * with a message naming the field.
 */
package com.melrevan.buy.ui.order.aftersale.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleRefundComplainView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleRefundView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleStatusView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleTimeView;

public class AppAfterSaleActivity_ViewBinding implements Unbinder {
  private AppAfterSaleActivity target;

  public AppAfterSaleActivity_ViewBinding(AppAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppAfterSaleActivity_ViewBinding(AppAfterSaleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view, so an ID bound to another widget class fails
    // here instead of later.
    target.mAppAfterSaleStatusView = Utils.findRequiredViewAsType(source,
        R.id.app_after_sale_status_view, "field 'mAppAfterSaleStatusView'", AppAfterSaleStatusView.class);
    target.mAppAfterSaleTimeView = Utils.findRequiredViewAsType(source, R.id.app_after_sale_time_view,
        "field 'mAppAfterSaleTimeView'", AppAfterSaleTimeView.class);
    target.mAppAfterSaleRefundView = Utils.findRequiredViewAsType(source,
        R.id.app_after_sale_refund_view, "field 'mAppAfterSaleRefundView'", AppAfterSaleRefundView.class);
    target.mAppAfterSaleRefundComplainView = Utils.findRequiredViewAsType(source,
        R.id.app_after_sale_refund_complain_view, "field 'mAppAfterSaleRefundComplainView'", AppAfterSaleRefundComplainView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.view_app_after_sale_empty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    AppAfterSaleActivity target = this.target;
    // unbind works once; the target is forgotten first, so a second call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppAfterSaleStatusView = null;
    target.mAppAfterSaleTimeView = null;
    target.mAppAfterSaleRefundView = null;
    target.mAppAfterSaleRefundComplainView = null;
    target.mEmptyView = null;
  }
}
