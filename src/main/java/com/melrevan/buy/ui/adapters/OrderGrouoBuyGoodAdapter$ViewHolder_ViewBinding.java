/*
 * Binds the image, name and spec views of a group-buy order row into an
 * OrderGrouoBuyGoodAdapter.ViewHolder by id. Each lookup fails with the quoted field name if its
 * view is missing or has another type. unbind nulls all three fields and throws if the binding was
 * already cleared.
 */
package com.melrevan.buy.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OrderGrouoBuyGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGrouoBuyGoodAdapter.ViewHolder target;

  public OrderGrouoBuyGoodAdapter$ViewHolder_ViewBinding(OrderGrouoBuyGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgGood = Utils.findRequiredViewAsType(source, R.id.iv_group_buy_product_image, "field 'imgGood'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_product_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_product_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderGrouoBuyGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGood = null;
    target.tvName = null;
    target.tvSpec = null;
  }
}
