/*
 * Connects the agreement rows in UserAgreementActivity's view tree to that activity's onViewClick,
 * and later undoes that link. The constructor finds each of seventeen required views by id, keeps
 * it in its own field and gives it a debouncing click listener that passes the clicked view on.
 * unbind clears the target, removes every listener and drops the stored views, and it may run only
 * once per binding instance.
 */
package com.melrevan.buy.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to reject a second call.
   */
  private UserAgreementActivity target;

  /**
   * Each row view is kept only so unbind can remove its listener; the view is not used anywhere
   * else here.
   */
  private View viewUserServer;

  private View viewUserPrivate;

  private View viewUserReturn;

  private View viewMemberServe;

  private View viewUserShopping;

  private View viewUserLoginPrivate;

  private View viewUserExtended;

  private View viewMemberServeWallet;

  private View viewPrepaidCardManage;

  private View viewRechargeInfo;

  private View viewInvoiceInfo;

  private View viewUserConvention;

  private View viewRecommendAlgorithm;

  private View viewOvertimeCompensate;

  private View viewEAccountFastPay;

  private View viewBankEAccountServe;

  private View viewMemberMoneyCustody;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required lookups below fail.
   */
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every row forwards to the same target.onViewClick, so the activity tells rows apart by
   * v.getId(). A row id missing from the layout makes findRequiredView throw, with the quoted
   * description in the message, and binding stops at that row.
   */
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error message; it does not affect which view is
    // found.
    view = Utils.findRequiredView(source, R.id.rl_pagoda_user_server, "method 'onViewClick'");
    viewUserServer = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the current one, so a quick double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_user_private, "method 'onViewClick'");
    viewUserPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_user_return, "method 'onViewClick'");
    viewUserReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_member_serve, "method 'onViewClick'");
    viewMemberServe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_user_shopping, "method 'onViewClick'");
    viewUserShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_user_login_private, "method 'onViewClick'");
    viewUserLoginPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_user_extended, "method 'onViewClick'");
    viewUserExtended = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_member_serve_wallet, "method 'onViewClick'");
    viewMemberServeWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_prepaid_card_manage, "method 'onViewClick'");
    viewPrepaidCardManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_recharge_info, "method 'onViewClick'");
    viewRechargeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_invoice_info, "method 'onViewClick'");
    viewInvoiceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_convention, "method 'onViewClick'");
    viewUserConvention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_recommend_algorithm, "method 'onViewClick'");
    viewRecommendAlgorithm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_overtime_compensate, "method 'onViewClick'");
    viewOvertimeCompensate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_e_account_fast_pay, "method 'onViewClick'");
    viewEAccountFastPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shanghai_bank_person_e_account_serve, "method 'onViewClick'");
    viewBankEAccountServe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pagoda_member_money_custody, "method 'onViewClick'");
    viewMemberMoneyCustody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a repeated call because the first call has already set target
   * to null.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so that a second unbind hits the guard above, even
    // though the listener loop below has not yet run.
    target = null;

    // The anonymous listeners captured the constructor's target parameter, so removing them is
    // what stops these views from keeping the activity reachable; clearing the field alone would
    // not.
    viewUserServer.setOnClickListener(null);
    viewUserServer = null;
    viewUserPrivate.setOnClickListener(null);
    viewUserPrivate = null;
    viewUserReturn.setOnClickListener(null);
    viewUserReturn = null;
    viewMemberServe.setOnClickListener(null);
    viewMemberServe = null;
    viewUserShopping.setOnClickListener(null);
    viewUserShopping = null;
    viewUserLoginPrivate.setOnClickListener(null);
    viewUserLoginPrivate = null;
    viewUserExtended.setOnClickListener(null);
    viewUserExtended = null;
    viewMemberServeWallet.setOnClickListener(null);
    viewMemberServeWallet = null;
    viewPrepaidCardManage.setOnClickListener(null);
    viewPrepaidCardManage = null;
    viewRechargeInfo.setOnClickListener(null);
    viewRechargeInfo = null;
    viewInvoiceInfo.setOnClickListener(null);
    viewInvoiceInfo = null;
    viewUserConvention.setOnClickListener(null);
    viewUserConvention = null;
    viewRecommendAlgorithm.setOnClickListener(null);
    viewRecommendAlgorithm = null;
    viewOvertimeCompensate.setOnClickListener(null);
    viewOvertimeCompensate = null;
    viewEAccountFastPay.setOnClickListener(null);
    viewEAccountFastPay = null;
    viewBankEAccountServe.setOnClickListener(null);
    viewBankEAccountServe = null;
    viewMemberMoneyCustody.setOnClickListener(null);
    viewMemberMoneyCustody = null;
  }
}
