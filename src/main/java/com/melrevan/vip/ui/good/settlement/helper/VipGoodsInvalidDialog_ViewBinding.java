/*
 * Connects VipGoodsInvalidDialog to its inflated layout. The constructor finds the title and list
 * views by id and writes them into the dialog's fields. It also attaches debouncing click
 * listeners to the confirm and close views, and both forward to onViewClicked. The clicked views
 * are kept so that unbind can detach their listeners and clear every reference.
 */
package com.melrevan.vip.ui.good.settlement.helper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipGoodsInvalidDialog_ViewBinding implements Unbinder {
  private VipGoodsInvalidDialog target;

  private View enterView;

  private View closeView;

  public VipGoodsInvalidDialog_ViewBinding(VipGoodsInvalidDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invalid_goods_name, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipGoodsInvalidDialog target = this.target;
    // The target is cleared on the first call, so a second unbind fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;

    enterView.setOnClickListener(null);
    enterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
