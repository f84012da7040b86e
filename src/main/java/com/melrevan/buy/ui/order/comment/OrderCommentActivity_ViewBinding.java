/*
 * Connects an OrderCommentActivity's fields to views found in a view tree and forwards taps on the
 * submit button to the activity's onClick. The constructor does the lookups and sets the listener,
 * and unbind later clears both, so unbind only works after construction and only once.
 */
package com.melrevan.buy.ui.order.comment;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.good.widget.CommonBubbleView;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  /**
   * Keeps the submit button so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View confirmBtnView;

  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_order_comment, "field 'mRecyclerview'", RecyclerView.class);
    target.mBubbleView = Utils.findRequiredViewAsType(source, R.id.common_bubble_view, "field 'mBubbleView'", CommonBubbleView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_comment_submit, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_order_comment_submit, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    // The debouncing listener ignores rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    // Because target is set to null below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mRecyclerview = null;
    target.mBubbleView = null;
    target.mConfirmBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
