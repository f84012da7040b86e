/*
 * Connects RechargeActivity's view fields to layout views by id, and sends clicks on seven views
 * to target.onClick through debouncing listeners. The constructor fills the fields; unbind later
 * nulls them and detaches the listeners. Every lookup uses the required-view helpers, which fail
 * with the quoted field or method description if an id is missing from the layout. Each clickable
 * view is also kept in its own field so that unbind can detach its listener. unbind works only
 * once; a second call throws.
 */
package com.melrevan.buy.ui.user.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.appui.statusbarview.StatusBarLinearLayout;
import com.melrevan.android.basic.widget.img.AutoFitImageView;
import com.melrevan.android.ui.container.SuperRelativeLayout;
import com.melrevan.android.ui.container.SuperViewPager;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.EnhanceTabLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View labelBalanceView;

  private View freezeMoneyNumberView;

  private View openElectronicAccountView;

  private View backView;

  private View enterBillView;

  private View refreshView;

  private View openElectronicReceiptView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Using the window's decor view as the root means this must run after the activity's content
    // view is set, so every id can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are looked up once and then cast, so the same
    // instance holds the field and the listener.
    view = Utils.findRequiredView(source, R.id.label_balance, "field 'mLableBalance' and method 'onClick'");
    target.mLableBalance = Utils.castView(view, R.id.label_balance, "field 'mLableBalance'", TextView.class);
    labelBalanceView = view;
    // DebouncingOnClickListener collapses rapid repeat taps before calling doClick, so a double
    // tap on refresh or back does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.charge_tv_freeze_money_number, "field 'tvFreezeMoneyNumber' and method 'onClick'");
    target.tvFreezeMoneyNumber = Utils.castView(view, R.id.charge_tv_freeze_money_number, "field 'tvFreezeMoneyNumber'", TextView.class);
    freezeMoneyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_recharge_open_electronic_account, "field 'linearOpenEAGetGift' and method 'onClick'");
    target.linearOpenEAGetGift = Utils.castView(view, R.id.linear_recharge_open_electronic_account, "field 'linearOpenEAGetGift'", LinearLayout.class);
    openElectronicAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOpenEAGetGift = Utils.findRequiredViewAsType(source, R.id.tv_recharge_open_electronic_account, "field 'tvOpenEAGetGift'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'magicIndicator'", EnhanceTabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.cvp_recharge_content, "field 'customViewPager'", SuperViewPager.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_common_empty_data, "field 'mEmptyView'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", SuperRelativeLayout.class);
    target.statusBarLinearLayout = Utils.findRequiredViewAsType(source, R.id.top, "field 'statusBarLinearLayout'", StatusBarLinearLayout.class);
    target.ivBgContent = Utils.findRequiredViewAsType(source, R.id.iv_bg_content, "field 'ivBgContent'", AutoFitImageView.class);
    // The back, bill, refresh and receipt views have no activity field; they are kept here only so
    // that unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_bill, "method 'onClick'");
    enterBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_open_electronic_receipt, "method 'onClick'");
    openElectronicReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // The binding nulls target on the first call, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the activity's own null checks, as in refreshData and
    // showBalance, skip view work after unbinding.
    target.mLableBalance = null;
    target.balanceTv = null;
    target.tvFreezeMoneyNumber = null;
    target.linearOpenEAGetGift = null;
    target.tvOpenEAGetGift = null;
    target.magicIndicator = null;
    target.customViewPager = null;
    target.mEmptyView = null;
    target.rlTop = null;
    target.statusBarLinearLayout = null;
    target.ivBgContent = null;

    // Detaching the listeners stops a retained view from calling onClick on an activity whose
    // fields are already null.
    labelBalanceView.setOnClickListener(null);
    labelBalanceView = null;
    freezeMoneyNumberView.setOnClickListener(null);
    freezeMoneyNumberView = null;
    openElectronicAccountView.setOnClickListener(null);
    openElectronicAccountView = null;
    backView.setOnClickListener(null);
    backView = null;
    enterBillView.setOnClickListener(null);
    enterBillView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    openElectronicReceiptView.setOnClickListener(null);
    openElectronicReceiptView = null;
  }
}
