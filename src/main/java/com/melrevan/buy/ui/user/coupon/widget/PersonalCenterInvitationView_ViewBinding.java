/*
 * Binds the title field and attaches a debouncing click listener that calls onViewClicked on the
 * invitation view. unbind clears the field and detaches the listener, and it can run only once.
 */
package com.melrevan.buy.ui.user.coupon.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class PersonalCenterInvitationView_ViewBinding implements Unbinder {
  private PersonalCenterInvitationView target;

  private View invitationView;

  @UiThread
  public PersonalCenterInvitationView_ViewBinding(PersonalCenterInvitationView target) {
    // Uses the view as both the target and the root searched for ids, matching
    // ButterKnife.bind(this).
    this(target, target);
  }

  @UiThread
  public PersonalCenterInvitationView_ViewBinding(final PersonalCenterInvitationView target, View source) {
    this.target = target;

    target.tvInvitationTitle = Utils.findRequiredViewAsType(source, R.id.tv_invitation_title, "field 'tvInvitationTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.invitation, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    invitationView = view;
    // The debouncing listener suppresses rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterInvitationView target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvitationTitle = null;

    // Removing the listener breaks its reference back to the target view.
    invitationView.setOnClickListener(null);
    invitationView = null;
  }
}
