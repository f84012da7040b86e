/*
 * ButterKnife binding that copies six views from the inflated layout into the fragment's public
 * fields and clears them again on unbind. Each lookup is a required one, so a layout missing any
 * of these ids, or holding one of the wrong type, fails at bind time rather than leaving a null
 * field.
 */
package com.melrevan.buy.ui.order.list.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseOrderListFragment_ViewBinding implements Unbinder {
  private BaseOrderListFragment target;

  public BaseOrderListFragment_ViewBinding(BaseOrderListFragment target, View source) {
    this.target = target;

    target.goodOrdersView = Utils.findRequiredViewAsType(source, R.id.order_list_lv_orders, "field 'goodOrdersView'", ListView.class);
    target.mMonkeyFrameLayout = Utils.findRequiredViewAsType(source, R.id.order_list_smart_refresh_layout, "field 'mMonkeyFrameLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.order_list_linear_empty_contain, "field 'mEmptyView'");
    target.mIvDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mIvDefault'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvGoHome = Utils.findRequiredViewAsType(source, R.id.tv_go_home, "field 'mTvGoHome'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseOrderListFragment target = this.target;
    // unbind is one-shot: the target is cleared before the fields, so a second call throws instead
    // of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodOrdersView = null;
    target.mMonkeyFrameLayout = null;
    target.mEmptyView = null;
    target.mIvDefault = null;
    target.mTvEmpty = null;
    target.mTvGoHome = null;
  }
}
