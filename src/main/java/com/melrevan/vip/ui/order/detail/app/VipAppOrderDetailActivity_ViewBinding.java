/*
 * Binds the order detail activity's container, loading view and red packet widget to its fields
 * and sends back-button clicks to its onClick; unbind undoes both. The one-argument constructor
 * searches the window's decor view, while the two-argument form searches whatever root it is
 * given. Each lookup throws if its id is absent, so the layout must contain all four ids. unbind
 * may run only once.
 */
package com.melrevan.vip.ui.order.detail.app;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.vip.ui.order.detail.app.widget.VipSmallRedPacketView;

public class VipAppOrderDetailActivity_ViewBinding implements Unbinder {
  private VipAppOrderDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View viewBack;

  public VipAppOrderDetailActivity_ViewBinding(VipAppOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipAppOrderDetailActivity_ViewBinding(final VipAppOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.view_order_detail_loading, "field 'mEmptyView'");
    target.mIvOrderDetailSmallRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_small_redpacket, "field 'mIvOrderDetailSmallRedPacket'", VipSmallRedPacketView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Butterknife's debouncing listener drops a tap that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipAppOrderDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mEmptyView = null;
    target.mIvOrderDetailSmallRedPacket = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
