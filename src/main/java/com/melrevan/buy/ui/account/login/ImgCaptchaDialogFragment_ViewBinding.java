/*
 * Connects the fragment's annotated fields and click method to views in its layout, and undoes
 * that on unbind. The constructor looks up each required view by id, assigns it to its field and
 * attaches listeners that forward clicks to onViewClicked. It also keeps the clickable views so
 * unbind can detach those listeners. Unbind works once; a second call throws.
 */
package com.melrevan.buy.ui.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.account.login.widget.SecurityCodeView;

public class ImgCaptchaDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which also marks the bindings as cleared.
   */
  private ImgCaptchaDialogFragment target;

  private View imgCaptchaView;

  private View refreshImgView;

  public ImgCaptchaDialogFragment_ViewBinding(final ImgCaptchaDialogFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, and the message names the field.
    target.mErrorDesc = Utils.findRequiredViewAsType(source, R.id.error_desc_tv, "field \'mErrorDesc\'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_img_captcha, "field \'mImgCaptcha\' and method \'onViewClicked\'");
    target.mImgCaptcha = Utils.castView(view, R.id.iv_img_captcha, "field \'mImgCaptcha\'", ImageView.class);
    // Kept only so unbind can remove the listener.
    imgCaptchaView = view;
    // The debouncing listener drops quick repeated clicks, so a double tap does not reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_img_captcha, "field \'mInputView\'", SecurityCodeView.class);
    // This view has no field and is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.tv_refresh_img, "method \'onViewClicked\'");
    refreshImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImgCaptchaDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mErrorDesc = null;
    target.mImgCaptcha = null;
    target.mInputView = null;

    // Removes the listeners so the views no longer hold the fragment.
    imgCaptchaView.setOnClickListener(null);
    imgCaptchaView = null;
    refreshImgView.setOnClickListener(null);
    refreshImgView = null;
  }
}
