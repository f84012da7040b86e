/*
 * Binds the single product image view of an order goods row into an
 * OrderGoodImageAdapter.ViewHolder by id, and fails if the view is missing or is not an ImageView.
 * unbind clears the field and throws if it is called a second time.
 */
package com.melrevan.buy.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OrderGoodImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodImageAdapter.ViewHolder target;

  public OrderGoodImageAdapter$ViewHolder_ViewBinding(OrderGoodImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderGoodImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGood = null;
  }
}
