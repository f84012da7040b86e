/*
 * Connects CodeLoginActivity's bound fields and click handler to views in its layout by resource
 * id. The constructor looks up each required view, casts it to the field type and stores it.
 * Close, login and agreement clicks go through debouncing listeners to onViewClicked. unbind
 * clears the fields and listeners once and throws if called again.
 */
package com.melrevan.buy.ui.account.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.account.login.widget.AgreementHintText;
import com.melrevan.buy.ui.account.login.widget.LoginInputView;

/**
 * Keeps the three clickable views so unbind can remove their listeners.
 */
public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View closeView;

  private View loginButtonView;

  private View agreeOnView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and checks the view's type. The description string names the field and
   * method in any error raised for a missing or wrong view.
   */
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login_close, "field 'mCodeLoginClose' and method 'onViewClicked'");
    target.mCodeLoginClose = Utils.castView(view, R.id.btn_login_close, "field 'mCodeLoginClose'", ImageView.class);
    closeView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked. The login
    // and agreement views get the same listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCodeLoginLivPhone = Utils.findRequiredViewAsType(source, R.id.code_login_liv_phone_view, "field 'mCodeLoginLivPhone'", LoginInputView.class);
    target.mCodeLoginLivVerifyCode = Utils.findRequiredViewAsType(source, R.id.code_login_liv_code_view, "field 'mCodeLoginLivVerifyCode'", LoginInputView.class);
    view = Utils.findRequiredView(source, R.id.code_login_rtv_register_login, "field 'mCodeLoginBtnLogin' and method 'onViewClicked'");
    target.mCodeLoginBtnLogin = Utils.castView(view, R.id.code_login_rtv_register_login, "field 'mCodeLoginBtnLogin'", RoundedTextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login_iv_agree_on, "field 'ivAgreeOn' and method 'onViewClicked'");
    target.ivAgreeOn = Utils.castView(view, R.id.code_login_iv_agree_on, "field 'ivAgreeOn'", ImageView.class);
    agreeOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCodeLoginTvAgreement = Utils.findRequiredViewAsType(source, R.id.code_login_tv_login_agreement, "field 'mCodeLoginTvAgreement'", TextView.class);
    target.mCodeLoginTvAgreementHint = Utils.findRequiredViewAsType(source, R.id.code_login_tv_login_agreement_hint, "field 'mCodeLoginTvAgreementHint'", AgreementHintText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_container, "field 'linearLayout'", LinearLayout.class);
  }

  /**
   * Clears every field bound above and detaches the three listeners, so the views no longer call
   * into the activity.
   */
  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeLoginClose = null;
    target.mCodeLoginLivPhone = null;
    target.mCodeLoginLivVerifyCode = null;
    target.mCodeLoginBtnLogin = null;
    target.ivAgreeOn = null;
    target.mCodeLoginTvAgreement = null;
    target.mCodeLoginTvAgreementHint = null;
    target.linearLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    agreeOnView.setOnClickListener(null);
    agreeOnView = null;
  }
}
