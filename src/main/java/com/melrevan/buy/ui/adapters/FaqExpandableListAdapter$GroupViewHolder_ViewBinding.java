package com.melrevan.buy.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class FaqExpandableListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private FaqExpandableListAdapter.GroupViewHolder target;

  public FaqExpandableListAdapter$GroupViewHolder_ViewBinding(FaqExpandableListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the id belongs to a view of another type, so
    // the group layout must hold both views.
    target.tvGroupText = Utils.findRequiredViewAsType(source, R.id.tv_group_text, "field 'tvGroupText'", TextView.class);
    target.ivExpandBtn = Utils.findRequiredViewAsType(source, R.id.iv_expand_btn, "field 'ivExpandBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    FaqExpandableListAdapter.GroupViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupText = null;
    target.ivExpandBtn = null;
  }
}
