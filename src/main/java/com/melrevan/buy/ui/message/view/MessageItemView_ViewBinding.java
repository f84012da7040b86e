/*
 * Binds a MessageItemView's child views from a source view: six fields are looked up by resource
 * id, and the content layout gets a debounced click listener that calls the target's
 * onViewClicked. unbind() reverses this by nulling the fields and detaching the listener. It works
 * once per binding, because a second call finds the target already cleared and throws.
 */
package com.melrevan.buy.ui.message.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class MessageItemView_ViewBinding implements Unbinder {
  private MessageItemView target;

  private View layoutContentView;

  public MessageItemView_ViewBinding(MessageItemView target) {
    // Uses the target itself as the lookup root, so the target must already contain the inflated
    // child views.
    this(target, target);
  }

  public MessageItemView_ViewBinding(final MessageItemView target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutName = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName'");
    target.imgHasNew = Utils.findRequiredViewAsType(source, R.id.img_hasnew, "field 'imgHasNew'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'imgActivity'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener from the same view later.
    layoutContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above instead
    // of touching already-nulled state.
    this.target = null;

    target.tvTime = null;
    target.layoutName = null;
    target.imgHasNew = null;
    target.tvName = null;
    target.imgActivity = null;
    target.tvDesc = null;

    layoutContentView.setOnClickListener(null);
    layoutContentView = null;
  }
}
