/*
 * Connects RechargePayDialogFragment to its inflated layout: the constructor looks up the list and
 * submit views by id and sets them on the fragment. Both tv_pay and iv_select_pay_way get
 * debouncing click listeners that call dealClickEvent. unbind clears those fields and listeners
 * and can run only once.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;

public class RechargePayDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind is detected.
   */
  private RechargePayDialogFragment target;

  private View viewTvPay;

  private View viewIvSelectPayWay;

  public RechargePayDialogFragment_ViewBinding(final RechargePayDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or the view has another type.
    target.mLvPayTypeList = Utils.findRequiredViewAsType(source, R.id.lv_pay_type_list, "field 'mLvPayTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mRTSubmit' and method 'dealClickEvent'");
    target.mRTSubmit = Utils.castView(view, R.id.tv_pay, "field 'mRTSubmit'", RTextView.class);
    viewTvPay = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.dealClickEvent(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_pay_way, "method 'dealClickEvent'");
    viewIvSelectPayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.dealClickEvent(view);
      }
    });
  }

  @Override
  public void unbind() {
    RechargePayDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvPayTypeList = null;
    target.mRTSubmit = null;

    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewIvSelectPayWay.setOnClickListener(null);
    viewIvSelectPayWay = null;
  }
}
