/*
 * Links CouponFragment's annotated fields and its click handler to views found under a given root
 * view, and undoes those links on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. The history link, the delete icon and the exchange button each get
 * a DebouncingOnClickListener that forwards to target.onClick. Those three views are also kept in
 * fields so unbind can remove their listeners.
 */
package com.melrevan.buy.ui.user.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.user.coupon.widget.PersonalCenterInvitationView;

public class CouponFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private CouponFragment target;

  private View historyCouponView;

  private View delIconView;

  private View exchangeCouponView;

  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'mCouponListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_history_coupon, "field 'tvHistoryCoupon' and method 'onClick'");
    target.tvHistoryCoupon = Utils.castView(view, R.id.tv_history_coupon, "field 'tvHistoryCoupon'", TextView.class);
    historyCouponView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutExchangeCoupon = Utils.findRequiredViewAsType(source, R.id.layout_exchange_coupon, "field 'layoutExchangeCoupon'", RelativeLayout.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_icon, "field 'ivDelIcon' and method 'onClick'");
    target.ivDelIcon = Utils.castView(view, R.id.iv_del_icon, "field 'ivDelIcon'", ImageView.class);
    delIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_coupon, "field 'tvExchangeCoupon' and method 'onClick'");
    target.tvExchangeCoupon = Utils.castView(view, R.id.tv_exchange_coupon, "field 'tvExchangeCoupon'", TextView.class);
    exchangeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPersonalCenterInvitationView = Utils.findRequiredViewAsType(source, R.id.ly_invitation, "field 'mPersonalCenterInvitationView'", PersonalCenterInvitationView.class);
    target.tvActivityBar = Utils.findRequiredViewAsType(source, R.id.tv_activity_bar, "field 'tvActivityBar'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponListView = null;
    target.tvHistoryCoupon = null;
    target.layoutExchangeCoupon = null;
    target.etCouponCode = null;
    target.ivDelIcon = null;
    target.tvExchangeCoupon = null;
    target.mPersonalCenterInvitationView = null;
    target.tvActivityBar = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    historyCouponView.setOnClickListener(null);
    historyCouponView = null;
    delIconView.setOnClickListener(null);
    delIconView = null;
    exchangeCouponView.setOnClickListener(null);
    exchangeCouponView = null;
  }
}
