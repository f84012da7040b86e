/*
 * Binds HistoryCouponActivity's tab layout and view pager from a root view, by default the
 * window's decor view. unbind clears both fields and throws if it is called a second time.
 */
package com.melrevan.buy.ui.user.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.CustomViewPager;

public class HistoryCouponActivity_ViewBinding implements Unbinder {
  private HistoryCouponActivity target;

  public HistoryCouponActivity_ViewBinding(HistoryCouponActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryCouponActivity_ViewBinding(HistoryCouponActivity target, View source) {
    this.target = target;

    target.mCouponTypeTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mCouponTypeTab'", TabLayout.class);
    target.mCouponViewPage = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mCouponViewPage'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponTypeTab = null;
    target.mCouponViewPage = null;
  }
}
