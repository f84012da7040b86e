/*
 * Binds the double-row holder's grid field to the gridview_double_row view in the row, and unbind
 * clears it again. A second unbind throws IllegalStateException because target is already null.
 */
package com.melrevan.vip.ui.good.composite.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.basic.widget.list.GridViewNoSlide;
import com.melrevan.buy.R;

public class VipCompositeActivityDetailAdapter$DoubleRowViewHolder_ViewBinding implements Unbinder {
  private VipCompositeActivityDetailAdapter.DoubleRowViewHolder target;

  public VipCompositeActivityDetailAdapter$DoubleRowViewHolder_ViewBinding(
      VipCompositeActivityDetailAdapter.DoubleRowViewHolder target, View source) {
    this.target = target;

    // Throws when the id is absent from source or its view is not a GridViewNoSlide.
    target.gvDoubleRow = Utils.findRequiredViewAsType(source, R.id.gridview_double_row, "field 'gvDoubleRow'", GridViewNoSlide.class);
  }

  @Override
  public void unbind() {
    VipCompositeActivityDetailAdapter.DoubleRowViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.gvDoubleRow = null;
  }
}
