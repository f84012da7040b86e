/*
 * Wires CommentSuccessActivity's views in ButterKnife's binding form. The constructor looks up
 * each view by id in the source view and stores it in the activity's field. For the three buttons
 * it also attaches a debouncing click listener that forwards to onViewClicked. The clicked views
 * are kept in their own fields so unbind can detach their listeners after the activity's fields
 * are cleared. unbind works once; a second call throws.
 */
package com.melrevan.buy.ui.order.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;

public class CommentSuccessActivity_ViewBinding implements Unbinder {
  private CommentSuccessActivity target;

  private View viewGreen;

  private View viewGrey;

  private View viewToBuy;

  public CommentSuccessActivity_ViewBinding(CommentSuccessActivity target) {
    // The single-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentSuccessActivity_ViewBinding(final CommentSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_comment_success_integral, "field 'tvIntegral'", TextView.class);
    target.tvThreeNullOne = Utils.findRequiredViewAsType(source, R.id.tv_comment_success_three_null_one, "field 'tvThreeNullOne'", TextView.class);
    target.tvThreeNullTwo = Utils.findRequiredViewAsType(source, R.id.tv_comment_success_three_null_two, "field 'tvThreeNullTwo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rt_order_comment_success_green, "field 'rtSuccessGreen' and method 'onViewClicked'");
    target.rtSuccessGreen = Utils.castView(view, R.id.rt_order_comment_success_green, "field 'rtSuccessGreen'", RoundedTextView.class);
    viewGreen = view;
    // The debouncing listener lets the first tap through and ignores further taps until it
    // re-enables itself, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_order_comment_success_grey, "field 'rtSuccessGrey' and method 'onViewClicked'");
    target.rtSuccessGrey = Utils.castView(view, R.id.rt_order_comment_success_grey, "field 'rtSuccessGrey'", RoundedTextView.class);
    viewGrey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_comment_success_to_buy, "field 'tvSuccessToBuy' and method 'onViewClicked'");
    target.tvSuccessToBuy = Utils.castView(view, R.id.tv_order_comment_success_to_buy, "field 'tvSuccessToBuy'", TextView.class);
    viewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommentSuccessActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.tvThreeNullOne = null;
    target.tvThreeNullTwo = null;
    target.rtSuccessGreen = null;
    target.rtSuccessGrey = null;
    target.tvSuccessToBuy = null;

    // Listeners are removed through the saved views because the activity's fields were already set
    // to null above.
    viewGreen.setOnClickListener(null);
    viewGreen = null;
    viewGrey.setOnClickListener(null);
    viewGrey = null;
    viewToBuy.setOnClickListener(null);
    viewToBuy = null;
  }
}
