/*
 * A LabelView subclass with no behavior of its own; both constructors just hand their arguments to
 * the matching LabelView constructors.
 */
package com.melrevan.android.order.project.widget.remote;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fruit.biz.widget.label.LabelView;

public class RemoteFlagTagLayout extends LabelView {

  public RemoteFlagTagLayout(Context context) {
    super(context);
  }

  public RemoteFlagTagLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
