/*
 * Binds the single privacy switch of UserPrivacyManagerActivity. The constructor stores the view
 * in the activity's imageview field and forwards debounced clicks to onViewClick. unbind clears
 * that field and the listener, and it throws if called twice.
 */
package com.melrevan.buy.ui.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class UserPrivacyManagerActivity_ViewBinding implements Unbinder {
  private UserPrivacyManagerActivity target;

  private View viewPrivacyManagement;

  public UserPrivacyManagerActivity_ViewBinding(UserPrivacyManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPrivacyManagerActivity_ViewBinding(final UserPrivacyManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message shows every binding
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_pagoda_privacy_management, "field 'imageview' and method 'onViewClick'");
    // castView checks that the view is an ImageView before the cast and reports the field name if
    // it is not.
    target.imageview = Utils.castView(view, R.id.iv_pagoda_privacy_management, "field 'imageview'", ImageView.class);
    viewPrivacyManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the field can be nulled before the activity's own field is cleared.
    UserPrivacyManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's onResume sees null and skips its refresh.
    target.imageview = null;

    viewPrivacyManagement.setOnClickListener(null);
    viewPrivacyManagement = null;
  }
}
