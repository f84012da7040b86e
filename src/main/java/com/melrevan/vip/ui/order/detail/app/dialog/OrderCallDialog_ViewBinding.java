/*
 * Binds OrderCallDialog's root and title views to its fields and sends clicks on the title and
 * cancel views to its onClick; unbind reverses both. Every lookup throws if its id is missing from
 * the layout, and a second unbind throws because target is already cleared.
 */
package com.melrevan.vip.ui.order.detail.app.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OrderCallDialog_ViewBinding implements Unbinder {
  private OrderCallDialog target;

  /**
   * The title and cancel views are kept so unbind can remove their click listeners.
   */
  private View viewTitle;

  private View viewCancel;

  public OrderCallDialog_ViewBinding(final OrderCallDialog target, View source) {
    this.target = target;

    View view;
    target.shareRootView = Utils.findRequiredViewAsType(source, R.id.share_root_view, "field 'shareRootView'", RelativeLayout.class);
    // The title view is found once and serves both as the mTvTitle field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    // castView checks the found view against TextView and throws if it is another type, so the
    // layout's tv_title must be a TextView.
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has no field, so the view is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCallDialog target = this.target;
    // target is cleared before the fields, which makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRootView = null;
    target.mTvTitle = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
