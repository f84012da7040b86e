/*
 * Binds the single-row holder's list field to the listview_single_row view of the row, and unbind
 * nulls it again. Calling unbind twice throws IllegalStateException, since target is null after
 * the first call.
 */
package com.melrevan.vip.ui.good.composite.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.ListViewNoSlide;

public class VipCompositeActivityDetailAdapter$SingleRowViewHolder_ViewBinding implements Unbinder {
  private VipCompositeActivityDetailAdapter.SingleRowViewHolder target;

  public VipCompositeActivityDetailAdapter$SingleRowViewHolder_ViewBinding(
      VipCompositeActivityDetailAdapter.SingleRowViewHolder target, View source) {
    this.target = target;

    // Throws if source has no such id or the view is not a ListViewNoSlide.
    target.lvSingleRow = Utils.findRequiredViewAsType(source, R.id.listview_single_row, "field 'lvSingleRow'", ListViewNoSlide.class);
  }

  @Override
  public void unbind() {
    VipCompositeActivityDetailAdapter.SingleRowViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvSingleRow = null;
  }
}
