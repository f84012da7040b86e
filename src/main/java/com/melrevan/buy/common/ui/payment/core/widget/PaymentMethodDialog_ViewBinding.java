/*
 * Looks up the payment dialog's title bar, total-price text, pay button and type list inside the
 * given source view and stores them on the dialog, sending the pay button's clicks to
 * onBtnPayClick through a debouncing listener. unbind reverses this once: it nulls the four fields
 * and detaches the click listener, and a second call throws.
 */
package com.melrevan.buy.common.ui.payment.core.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.buy.R;

public class PaymentMethodDialog_ViewBinding implements Unbinder {
  private PaymentMethodDialog target;

  private View viewBtnPay;

  public PaymentMethodDialog_ViewBinding(final PaymentMethodDialog target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The pay button is fetched as a plain View first because it is both a field and a click
    // source; the raw reference is kept in viewBtnPay so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onBtnPayClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPayClick();
      }
    });
    target.layoutTypeList = Utils.findRequiredViewAsType(source, R.id.layout_type_list, "field 'layoutTypeList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentMethodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tvTotalPrice = null;
    target.btnPay = null;
    target.layoutTypeList = null;

    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
