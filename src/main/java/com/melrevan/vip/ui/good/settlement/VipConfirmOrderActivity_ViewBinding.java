/*
 * Binds the activity's ten @BindView fields to views found under a root view, and clears them
 * again on unbind. The constructor must run after the content layout is set, because each lookup
 * is required and fails if its id or type is not found. After unbind the activity's fields are
 * null, so the activity's null checks on fields such as mDeliveryWayView or ivPickUpTag return
 * early instead of touching released views.
 */
package com.melrevan.vip.ui.good.settlement;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.good.settlement.widget.MyNestedScrollView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderBottomView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderChangeAddressView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderDeliveryWayView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderGoodsView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderInfoView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderPackageFreeView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderTotalAmountView;

public class VipConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as released.
   */
  private VipConfirmOrderActivity activity;

  public VipConfirmOrderActivity_ViewBinding(VipConfirmOrderActivity activity) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity window can
    // be found.
    this(activity, activity.getWindow().getDecorView());
  }

  public VipConfirmOrderActivity_ViewBinding(VipConfirmOrderActivity activity, View view) {
    this.activity = activity;

    // Each field is looked up by id and cast. The quoted field name appears in the exception
    // message when the view is missing or of another type.
    activity.mNestedScrollView = Utils.findRequiredViewAsType(view, R.id.view_vip_confirm_order_nested_scroll, "field 'mNestedScrollView'", MyNestedScrollView.class);
    activity.mDeliveryWayView = Utils.findRequiredViewAsType(view, R.id.view_vip_confirm_order_delivery_way, "field 'mDeliveryWayView'", VipConfirmOrderDeliveryWayView.class);
    activity.mChangeAddressView = Utils.findRequiredViewAsType(view, R.id.view_vip_confirm_order_change_address, "field 'mChangeAddressView'", VipConfirmOrderChangeAddressView.class);
    activity.mGoodsView = Utils.findRequiredViewAsType(view, R.id.view_vip_confirm_order_goods, "field 'mGoodsView'", VipConfirmOrderGoodsView.class);
    activity.mTotalAmountView = Utils.findRequiredViewAsType(view, R.id.confirm_order_amount_view, "field 'mTotalAmountView'", VipConfirmOrderTotalAmountView.class);
    activity.mOrderInfoView = Utils.findRequiredViewAsType(view, R.id.view_vip_confirm_order_info, "field 'mOrderInfoView'", VipConfirmOrderInfoView.class);
    activity.mBottomView = Utils.findRequiredViewAsType(view, R.id.view_vip_confirm_order_bottom, "field 'mBottomView'", VipConfirmOrderBottomView.class);
    // mEmptyView is declared as a plain View, so it is fetched without a type cast.
    activity.mEmptyView = Utils.findRequiredView(view, R.id.view_vip_confirm_order_empty, "field 'mEmptyView'");
    activity.mPackageFree = Utils.findRequiredViewAsType(view, R.id.view_vip_confirm_order_package_free, "field 'mPackageFree'", VipConfirmOrderPackageFreeView.class);
    activity.ivPickUpTag = Utils.findRequiredViewAsType(view, R.id.iv_pick_up_tag, "field 'ivPickUpTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipConfirmOrderActivity activity = this.activity;
    if (activity == null) {
      // A second unbind throws rather than silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above catches any later call.
    this.activity = null;

    activity.mNestedScrollView = null;
    activity.mDeliveryWayView = null;
    activity.mChangeAddressView = null;
    activity.mGoodsView = null;
    activity.mTotalAmountView = null;
    activity.mOrderInfoView = null;
    activity.mBottomView = null;
    activity.mEmptyView = null;
    activity.mPackageFree = null;
    activity.ivPickUpTag = null;
  }
}
