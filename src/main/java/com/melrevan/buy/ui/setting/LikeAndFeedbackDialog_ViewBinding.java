/*
 * Hooks the three buttons of LikeAndFeedbackDialog to its onClick through debouncing listeners.
 * Each view is kept so unbind can remove its listener. No fields of the dialog are set. unbind may
 * run only once; a second call throws.
 */
package com.melrevan.buy.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class LikeAndFeedbackDialog_ViewBinding implements Unbinder {
  private LikeAndFeedbackDialog target;

  private View likeView;

  private View feedbackView;

  private View nextView;

  public LikeAndFeedbackDialog_ViewBinding(final LikeAndFeedbackDialog target, View source) {
    this.target = target;

    View view;
    // Lookups are made inside the dialog's inflated view, which is passed in as source, and fail
    // at bind time if an id is absent.
    view = Utils.findRequiredView(source, R.id.tv_like_feedback_like, "method 'onClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_feedback_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_feedback_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as cleared, so a repeated call reaches the
    // throw above.
    target = null;

    likeView.setOnClickListener(null);
    likeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
