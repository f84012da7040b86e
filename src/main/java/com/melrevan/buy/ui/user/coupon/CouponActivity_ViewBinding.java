/*
 * ButterKnife view binding for CouponActivity. The constructor finds the tab layout and the pager
 * by id and assigns them to the activity's fields, failing if either is missing or of the wrong
 * type, and unbind clears them.
 */
package com.melrevan.buy.ui.user.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.CustomViewPager;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;
    target.mCouponTypeTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mCouponTypeTab'", TabLayout.class);
    target.mCouponViewPage = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mCouponViewPage'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponTypeTab = null;
    target.mCouponViewPage = null;
  }
}
