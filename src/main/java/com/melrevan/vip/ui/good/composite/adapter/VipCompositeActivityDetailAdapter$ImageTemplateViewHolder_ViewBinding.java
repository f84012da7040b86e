/*
 * Binds the image-template holder's list field to the listview_image_template view of the row, and
 * unbind sets it back to null. unbind works only once; after target is cleared a further call
 * throws IllegalStateException.
 */
package com.melrevan.vip.ui.good.composite.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.ListViewNoSlide;

public class VipCompositeActivityDetailAdapter$ImageTemplateViewHolder_ViewBinding implements Unbinder {
  private VipCompositeActivityDetailAdapter.ImageTemplateViewHolder target;

  public VipCompositeActivityDetailAdapter$ImageTemplateViewHolder_ViewBinding(
      VipCompositeActivityDetailAdapter.ImageTemplateViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or is not a ListViewNoSlide.
    target.lvImageTemplate = Utils.findRequiredViewAsType(source, R.id.listview_image_template, "field 'lvImageTemplate'", ListViewNoSlide.class);
  }

  @Override
  public void unbind() {
    VipCompositeActivityDetailAdapter.ImageTemplateViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvImageTemplate = null;
  }
}
