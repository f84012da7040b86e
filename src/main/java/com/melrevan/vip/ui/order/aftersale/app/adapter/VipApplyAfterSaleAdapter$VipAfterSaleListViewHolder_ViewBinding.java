/*
 * Wires the fields of VipApplyAfterSaleAdapter's row holder to views inside an inflated row, and
 * clears them again. The constructor finds each view by id under the given root, checks its type
 * and stores it on the holder. ButterKnife.bind in the holder's constructor is what creates this
 * binding. unbind may run only once: it drops the holder reference first and then nulls each
 * field, and a second call throws.
 */
package com.melrevan.vip.ui.order.aftersale.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.HorizontalListView;

public class VipApplyAfterSaleAdapter$VipAfterSaleListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder the views were bound into; it is null once unbind has run.
   */
  private VipApplyAfterSaleAdapter.VipAfterSaleListViewHolder target;

  public VipApplyAfterSaleAdapter$VipAfterSaleListViewHolder_ViewBinding(
      VipApplyAfterSaleAdapter.VipAfterSaleListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is of another
    // type; the quoted field name is used only in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_list_item_type, "field 'tvTime'", TextView.class);
    target.orderTypeTag = Utils.findRequiredViewAsType(source, R.id.order_list_item_type_image_tag, "field 'orderTypeTag'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.order_list_item_status, "field 'tvStatus'", TextView.class);
    target.goodListView = Utils.findRequiredViewAsType(source, R.id.vip_order_list_item_goods, "field 'goodListView'", HorizontalListView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_list_item_count, "field 'orderCount'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_list_item_money, "field 'orderMoney'", TextView.class);
    target.layoutTakeInStoreView = Utils.findRequiredViewAsType(source, R.id.order_list_item_take_in_store_linear, "field 'layoutTakeInStoreView'", LinearLayout.class);
    target.takeInStoreTime = Utils.findRequiredViewAsType(source, R.id.order_list_item_take_in_store_time, "field 'takeInStoreTime'", TextView.class);
    target.takeInStoreName = Utils.findRequiredViewAsType(source, R.id.order_list_item_take_in_store_name, "field 'takeInStoreName'", TextView.class);
    target.takeInStoreCode = Utils.findRequiredViewAsType(source, R.id.order_list_item_take_in_store_code, "field 'takeInStoreCode'", TextView.class);
    // Both buttons are cast to RoundedTextView, so the row layout must declare that type at these
    // ids.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.order_list_item_btn_left, "field 'btnLeft'", RoundedTextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.order_list_item_btn_right, "field 'btnRight'", RoundedTextView.class);
  }

  @Override
  public void unbind() {
    VipApplyAfterSaleAdapter.VipAfterSaleListViewHolder target = this.target;
    // A cleared binding is marked by a null target, which is why the reference is reset before the
    // views below are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.orderTypeTag = null;
    target.tvStatus = null;
    target.goodListView = null;
    target.orderCount = null;
    target.orderMoney = null;
    target.layoutTakeInStoreView = null;
    target.takeInStoreTime = null;
    target.takeInStoreName = null;
    target.takeInStoreCode = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
