/*
 * Connects the fruit grain screen's fields to the activity's view tree. It finds four required
 * views and routes clicks on the rule row and the "how to gain" view to the activity's onClick
 * through debouncing listeners. unbind clears those fields and detaches both listeners, and a
 * second call throws. The activity calls bind in onCreate after setContentView and unbind in
 * onDestroy, so the views exist for the whole lifetime of the binding.
 */
package com.melrevan.buy.ui.user.fruitGrain.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class MineFruitGrainActivity_ViewBinding implements Unbinder {
  private MineFruitGrainActivity target;

  private View fruitGrainRuleView;

  private View goGainIntegrationView;

  public MineFruitGrainActivity_ViewBinding(MineFruitGrainActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public MineFruitGrainActivity_ViewBinding(final MineFruitGrainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails right away if the id is missing or the view has another type, rather
    // than leaving a null field.
    target.tvFruitGrainAmount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_grain_amount, "field 'tvFruitGrainAmount'", TextView.class);
    target.tvVipUpdateDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_update_desc, "field 'tvVipUpdateDesc'", TextView.class);
    target.listviewFruitGrain = Utils.findRequiredViewAsType(source, R.id.listview_fruit_grain, "field 'listviewFruitGrain'", ListView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_fruilt_grain_rule, "method 'onClick'");
    fruitGrainRuleView = view;
    // Both click targets share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_gain_integration, "method 'onClick'");
    goGainIntegrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFruitGrainActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of dereferencing the views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFruitGrainAmount = null;
    target.tvVipUpdateDesc = null;
    target.listviewFruitGrain = null;
    target.layoutEmpty = null;

    // Removing the listeners lets the views drop their references to the activity.
    fruitGrainRuleView.setOnClickListener(null);
    fruitGrainRuleView = null;
    goGainIntegrationView.setOnClickListener(null);
    goGainIntegrationView = null;
  }
}
