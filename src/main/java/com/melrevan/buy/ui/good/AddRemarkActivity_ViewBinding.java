/*
 * Binds AddRemarkActivity's four view fields by looking up their ids under a source view, and
 * clears them again on unbind. Each lookup is required, so a missing id or a wrong view type fails
 * binding at construction time.
 */
package com.melrevan.buy.ui.good;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.melrevan.buy.R;

public class AddRemarkActivity_ViewBinding implements Unbinder {
  private AddRemarkActivity target;

  public AddRemarkActivity_ViewBinding(AddRemarkActivity target) {
    // With no explicit source, the activity window's decor view is used as the root for the
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddRemarkActivity_ViewBinding(AddRemarkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_add_remark_content, "field 'etContent'", EditText.class);
    target.tvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_add_remark_content_size, "field 'tvContentSize'", TextView.class);
    target.tvFlexboxTag = Utils.findRequiredViewAsType(source, R.id.add_remark_flexbox_tag, "field 'tvFlexboxTag'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.add_remark_flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    AddRemarkActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first, then each field on the activity is nulled, so the
    // views are no longer referenced from the activity.
    this.target = null;

    target.etContent = null;
    target.tvContentSize = null;
    target.tvFlexboxTag = null;
    target.flexboxLayout = null;
  }
}
