/*
 * Connects the dialog's ad image and close button to its fields and sends clicks on both to
 * onViewClicked through DebouncingOnClickListener. The constructor finds each required view in the
 * inflated root, casts it into the target's field, and keeps its own reference so unbind can
 * detach the listener later. unbind clears the fields and listeners and works only once.
 */
package com.melrevan.buy.ui.good.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.basic.widget.img.AutoFitImageView;
import com.melrevan.buy.R;

public class PaySuccessAdDialogFragment_ViewBinding implements Unbinder {
  private PaySuccessAdDialogFragment target;

  private View viewActivityImg;

  private View viewClose;

  public PaySuccessAdDialogFragment_ViewBinding(final PaySuccessAdDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the given description, when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.activity_img, "field 'mActivityImg' and method 'onViewClicked'");
    target.mActivityImg = Utils.castView(view, R.id.activity_img, "field 'mActivityImg'", AutoFitImageView.class);
    viewActivityImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.close_iv, "field 'mClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessAdDialogFragment target = this.target;
    // Clearing target here makes a second unbind throw, so the fragment must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityImg = null;
    target.mClose = null;

    viewActivityImg.setOnClickListener(null);
    viewActivityImg = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
