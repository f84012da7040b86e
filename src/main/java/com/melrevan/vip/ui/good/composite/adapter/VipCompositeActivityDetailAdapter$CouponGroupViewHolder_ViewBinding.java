/*
 * Binds the coupon group row holder's list field to the view with id listview_image_template
 * inside the row, and unbind nulls that field again. unbind may run only once, since target is
 * cleared and a repeated call throws IllegalStateException.
 */
package com.melrevan.vip.ui.good.composite.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.ListViewNoSlide;

public class VipCompositeActivityDetailAdapter$CouponGroupViewHolder_ViewBinding implements Unbinder {
  private VipCompositeActivityDetailAdapter.CouponGroupViewHolder target;

  public VipCompositeActivityDetailAdapter$CouponGroupViewHolder_ViewBinding(
      VipCompositeActivityDetailAdapter.CouponGroupViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or holds a view that is not a ListViewNoSlide.
    target.lvCouponGroup = Utils.findRequiredViewAsType(source, R.id.listview_image_template, "field 'lvCouponGroup'", ListViewNoSlide.class);
  }

  @Override
  public void unbind() {
    VipCompositeActivityDetailAdapter.CouponGroupViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvCouponGroup = null;
  }
}
