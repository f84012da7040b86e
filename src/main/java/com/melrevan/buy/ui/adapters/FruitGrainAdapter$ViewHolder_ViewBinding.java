/*
 * Connects a FruitGrainAdapter.ViewHolder to an item_fruit_grain row. The constructor finds the
 * description, date and amount text views by id and stores them in the holder. unbind() drops its
 * own target first, then nulls all three fields.
 */
package com.melrevan.buy.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class FruitGrainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FruitGrainAdapter.ViewHolder target;

  public FruitGrainAdapter$ViewHolder_ViewBinding(FruitGrainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFruitGrainDesc = Utils.findRequiredViewAsType(source, R.id.tv_fruit_grain_desc, "field 'tvFruitGrainDesc'", TextView.class);
    target.tvFruitGrainDate = Utils.findRequiredViewAsType(source, R.id.tv_fruit_grain_date, "field 'tvFruitGrainDate'", TextView.class);
    target.tvFruitGrainAmount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_grain_amount, "field 'tvFruitGrainAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    FruitGrainAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFruitGrainDesc = null;
    target.tvFruitGrainDate = null;
    target.tvFruitGrainAmount = null;
  }
}
