/*
 * Binds VipRefundSuccActivity's six view fields from a root view, sends clicks on the wallet,
 * home, order and back views to its onClick(View), and reverses both in unbind. Views that get
 * listeners are kept in fields so unbind can detach them; unbind may run only once and leaves the
 * target's view fields null.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;

public class VipRefundSuccActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the already-unbound check.
   */
  private VipRefundSuccActivity target;

  /**
   * Kept only so unbind can clear listeners; backView is the sole reference to the back button,
   * which has no field on the target.
   */
  private View checkWalletView;

  private View returnHomepageView;

  private View searchOrderView;

  private View backView;

  public VipRefundSuccActivity_ViewBinding(VipRefundSuccActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public VipRefundSuccActivity_ViewBinding(final VipRefundSuccActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted description if the id is absent
    // or the view has another class.
    target.tvRefundAppyInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_info, "field 'tvRefundAppyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_wallet, "field 'tvRefundShowWallet' and method 'onClick'");
    target.tvRefundShowWallet = Utils.castView(view, R.id.tv_check_wallet, "field 'tvRefundShowWallet'", ImageView.class);
    checkWalletView = view;
    // The debouncing listener lets one click through and drops repeats until the main thread
    // re-enables it; it captures target, which unbind releases by clearing the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_white_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_return_homepage, "field 'tvGoToHome' and method 'onClick'");
    target.tvGoToHome = Utils.castView(view, R.id.btn_return_homepage, "field 'tvGoToHome'", RoundedTextView.class);
    returnHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_order, "field 'tvGoToOrder' and method 'onClick'");
    target.tvGoToOrder = Utils.castView(view, R.id.btn_search_order, "field 'tvGoToOrder'", RoundedTextView.class);
    searchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipRefundSuccActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundAppyInfo = null;
    target.tvRefundShowWallet = null;
    target.tvRefundInfo = null;
    target.titleTv = null;
    target.tvGoToHome = null;
    target.tvGoToOrder = null;

    // Clearing the listeners removes their hold on the activity; these fields are not null here
    // because the constructor set all four.
    checkWalletView.setOnClickListener(null);
    checkWalletView = null;
    returnHomepageView.setOnClickListener(null);
    returnHomepageView = null;
    searchOrderView.setOnClickListener(null);
    searchOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
