/*
 * Connects SelectCouponActivity to its layout. The constructor looks up six required views, each
 * lookup throwing if its id is missing, stores them in the activity's fields and routes clicks on
 * the unuse button to the activity's onClick. unbind undoes all of it, once.
 */
package com.melrevan.buy.ui.user.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  private View selectCouponUnuseView;

  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // When only the activity is given, its window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    target.topTip = Utils.findRequiredViewAsType(source, R.id.select_coupon_top_tip, "field 'topTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_coupon_list, "field 'recyclerView'", RecyclerView.class);
    target.linearBottomBtns = Utils.findRequiredViewAsType(source, R.id.select_coupon_bottom_btn, "field 'linearBottomBtns'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'mEmptyView'");
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'noDataView'", TextView.class);
    // One lookup serves both the field and the click listener, and the view is kept so that unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.select_coupon_unuse, "field 'selectCouponUnuse' and method 'onClick'");
    target.selectCouponUnuse = Utils.castView(view, R.id.select_coupon_unuse, "field 'selectCouponUnuse'", TextView.class);
    selectCouponUnuseView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // quick double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCouponActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTip = null;
    target.recyclerView = null;
    target.linearBottomBtns = null;
    target.mEmptyView = null;
    target.noDataView = null;
    target.selectCouponUnuse = null;

    // Removing the listener releases the activity reference that the anonymous listener holds.
    selectCouponUnuseView.setOnClickListener(null);
    selectCouponUnuseView = null;
  }
}
