/*
 * Binds each view of one row holder of the store complaint and refund list by resource id as soon
 * as it is constructed, and clears those same fields in unbind. The holder is kept only so unbind
 * can reach it, and setting it to null marks the bindings as released. Unbind may run once per
 * binding; a second call throws.
 */
package com.melrevan.buy.ui.adapters.orderlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.detail.common.widget.CommonHorizontalPicRecyclerView;

public class StoreComplaintRefundListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private StoreComplaintRefundListAdapter.ViewHolder target;

  public StoreComplaintRefundListAdapter$ViewHolder_ViewBinding(StoreComplaintRefundListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up under the source row by id and casts it to the
    // given class; the quoted field name is only used in the exception raised when the view is
    // missing or of another type.
    target.tvStoreOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_store_order_time, "field 'tvStoreOrderTime'", TextView.class);
    target.tvStoreOrderStatusKey = Utils.findRequiredViewAsType(source, R.id.tv_store_order_status_key, "field 'tvStoreOrderStatusKey'", TextView.class);
    target.tvStoreOrderStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_store_order_status_value, "field 'tvStoreOrderStatusValue'", TextView.class);
    target.tvStoreOrderActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_store_order_actual_amount, "field 'tvStoreOrderActualAmount'", TextView.class);
    target.goodCountTv = Utils.findRequiredViewAsType(source, R.id.tv_store_order_good_count, "field 'goodCountTv'", TextView.class);
    target.bottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_store_complaint_refund_list_bottom_btn, "field 'bottomBtnLayout'", LinearLayout.class);
    target.bottomLeftRtv = Utils.findRequiredViewAsType(source, R.id.rtv_item_store_complaint_refund_list_bottom_btn_left, "field 'bottomLeftRtv'", RoundedTextView.class);
    target.bottomRightRtv = Utils.findRequiredViewAsType(source, R.id.rtv_item_store_complaint_refund_list_bottom_btn_right, "field 'bottomRightRtv'", RoundedTextView.class);
    // The picture strip is bound like the text views, so the row layout must contain this id or
    // construction fails.
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv_horizontal_pic, "field 'mPicRecyclerView'", CommonHorizontalPicRecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreComplaintRefundListAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise silently null an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the holder even if a later step
    // throws.
    this.target = null;

    // Dropping the view references lets the row views be collected once the holder is no longer in
    // use.
    target.tvStoreOrderTime = null;
    target.tvStoreOrderStatusKey = null;
    target.tvStoreOrderStatusValue = null;
    target.tvStoreOrderActualAmount = null;
    target.goodCountTv = null;
    target.bottomBtnLayout = null;
    target.bottomLeftRtv = null;
    target.bottomRightRtv = null;
    target.mPicRecyclerView = null;
  }
}
