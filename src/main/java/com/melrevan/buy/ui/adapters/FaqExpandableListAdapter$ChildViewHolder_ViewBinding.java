/*
 * Wires a FaqExpandableListAdapter.ChildViewHolder to its inflated child row. The constructor
 * looks up the answer text view and stores it in the holder, and unbind() clears that reference
 * again.
 */
package com.melrevan.buy.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class FaqExpandableListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FaqExpandableListAdapter.ChildViewHolder target;

  public FaqExpandableListAdapter$ChildViewHolder_ViewBinding(FaqExpandableListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvChildText = Utils.findRequiredViewAsType(source, R.id.tv_child_text, "field 'tvChildText'", TextView.class);
  }

  @Override
  public void unbind() {
    FaqExpandableListAdapter.ChildViewHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildText = null;
  }
}
