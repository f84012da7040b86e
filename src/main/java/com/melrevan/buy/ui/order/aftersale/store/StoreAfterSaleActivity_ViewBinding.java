/*
 * Assigns the activity's five annotated view fields from a root view and later clears them. The
 * constructor looks each id up with ButterKnife's Utils helpers. unbind nulls the same fields and
 * detaches the activity. When no root is given, the window's decor view is used, so the layout
 * must already be set.
 */
package com.melrevan.buy.ui.order.aftersale.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleRefundComplainView;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleRefundView;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleStatusView;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleTimeView;

public class StoreAfterSaleActivity_ViewBinding implements Unbinder {
  private StoreAfterSaleActivity activity;

  public StoreAfterSaleActivity_ViewBinding(StoreAfterSaleActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public StoreAfterSaleActivity_ViewBinding(StoreAfterSaleActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view is not the expected class.
    // The quoted field name is used in that error message.
    activity.mStoreAfterSaleStatusView = Utils.findRequiredViewAsType(source, R.id.store_after_sale_status_view, "field 'mStoreAfterSaleStatusView'", StoreAfterSaleStatusView.class);
    activity.mStoreAfterSaleTimeView = Utils.findRequiredViewAsType(source, R.id.store_after_sale_time_view, "field 'mStoreAfterSaleTimeView'", StoreAfterSaleTimeView.class);
    activity.mStoreAfterSaleRefundView = Utils.findRequiredViewAsType(source, R.id.store_after_sale_refund_view, "field 'mStoreAfterSaleRefundView'", StoreAfterSaleRefundView.class);
    activity.mStoreAfterSaleRefundComplainView = Utils.findRequiredViewAsType(source, R.id.store_after_sale_refund_complain_view, "field 'mStoreAfterSaleRefundComplainView'", StoreAfterSaleRefundComplainView.class);
    // The empty view is only required to exist; it is kept as a plain View with no type check.
    activity.mEmptyView = Utils.findRequiredView(source, R.id.view_store_after_sale_empty, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    StoreAfterSaleActivity activity = this.activity;
    // A second unbind throws, because the activity reference is nulled on the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;


    activity.mStoreAfterSaleStatusView = null;
    activity.mStoreAfterSaleTimeView = null;
    activity.mStoreAfterSaleRefundView = null;
    activity.mStoreAfterSaleRefundComplainView = null;
    activity.mEmptyView = null;
  }
}
