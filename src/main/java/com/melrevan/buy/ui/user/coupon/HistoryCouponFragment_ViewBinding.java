/*
 * Binds HistoryCouponFragment's list view from an inflated root and clears it again on unbind;
 * mCouponListView is the only view handled, and the lookup fails if lv_coupon is absent from the
 * layout.
 */
package com.melrevan.buy.ui.user.coupon;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class HistoryCouponFragment_ViewBinding implements Unbinder {
  private HistoryCouponFragment target;

  public HistoryCouponFragment_ViewBinding(HistoryCouponFragment target, View source) {
    this.target = target;

    target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'mCouponListView'", ListView.class);
  }

  @Override
  public void unbind() {
    HistoryCouponFragment target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponListView = null;
  }
}
