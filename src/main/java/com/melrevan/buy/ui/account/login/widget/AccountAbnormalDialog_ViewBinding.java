/*
 * Connects AccountAbnormalDialog to its inflated layout. The constructor looks up the content
 * TextView, wires the confirm button to onViewClicked, and resolves the colour and five strings
 * from resources into the dialog's fields. unbind releases the view reference and the click
 * listener; it can run only once, and a second call throws.
 */
package com.melrevan.buy.ui.account.login.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class AccountAbnormalDialog_ViewBinding implements Unbinder {
  private AccountAbnormalDialog target;

  private View viewTvEnter;

  public AccountAbnormalDialog_ViewBinding(AccountAbnormalDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the layout lacks the id, so tv_content and tv_enter must
    // exist in the dialog layout.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
    viewTvEnter = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Strings and colour are read once here from the source view's context and are not refreshed
    // later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.richTextColor = ContextCompat.getColor(context, R.color.color_0070FF);
    target.accountAbnormalText = res.getString(R.string.account_abnormal_text);
    target.vipAccountAbnormalText = res.getString(R.string.vip_account_abnormal_text);
    target.userServerAgreement = res.getString(R.string.pgd_user_server_agreement);
    target.vipUserServerAgreement = res.getString(R.string.vip_pgd_user_server_agreement);
    target.servicePhoneNumber = res.getString(R.string.service_phone_number);
  }

  @Override
  public void unbind() {
    AccountAbnormalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view and the listener are cleared; the resolved strings and colour stay on the
    // dialog.
    target.tvContent = null;

    viewTvEnter.setOnClickListener(null);
    viewTvEnter = null;
  }
}
