/*
 * Binds the activity's module ListView from its view hierarchy by id, and clears that field again
 * when unbound.
 */
package com.melrevan.vip.ui.good.composite;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class VipCompositeActivityDetailActivity_ViewBinding implements Unbinder {
  private VipCompositeActivityDetailActivity target;

  public VipCompositeActivityDetailActivity_ViewBinding(VipCompositeActivityDetailActivity target) {
    // With no root given, the window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VipCompositeActivityDetailActivity_ViewBinding(VipCompositeActivityDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or not a ListView, using the quoted
    // field name in its message.
    target.lvTogetherModule = Utils.findRequiredViewAsType(source, R.id.listview_together_module, "field 'lvTogetherModule'", ListView.class);
  }

  @Override
  public void unbind() {
    VipCompositeActivityDetailActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTogetherModule = null;
  }
}
