/*
 * Links ReceiptDetailActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each view by ID, requires it to exist, casts it to the field's type and
 * assigns it into the activity. The five clickable views get a DebouncingOnClickListener, which
 * drops rapid repeat clicks and forwards the rest to dealOnClickEvent. Those views are also kept
 * in fields so unbind can detach their listeners after nulling every bound field in the activity.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ReceiptDetailActivity target;

  /**
   * The five View fields hold only the clickable views, so unbind can reach them after the
   * activity's own fields are nulled.
   */
  private View receiptStatusLayoutView;

  private View receiptStatusTvView;

  private View moreContentClickView;

  private View putAwayView;

  private View backView;

  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptDetailActivity_ViewBinding(final ReceiptDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the ID is missing,
    // instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.rl_receipt_detail_receipt_status, "field 'receiptStatusLayout' and method 'dealOnClickEvent'");
    target.receiptStatusLayout = Utils.castView(view, R.id.rl_receipt_detail_receipt_status, "field 'receiptStatusLayout'", RelativeLayout.class);
    receiptStatusLayoutView = view;
    // Every click listener forwards the clicked view itself, so dealOnClickEvent can tell the
    // sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealOnClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receipt_detail_receipt_status, "field 'receiptStatusTv' and method 'dealOnClickEvent'");
    target.receiptStatusTv = Utils.castView(view, R.id.tv_receipt_detail_receipt_status, "field 'receiptStatusTv'", TextView.class);
    receiptStatusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealOnClickEvent(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one call and need no stored reference.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rl_receipt_detail_receipt_header, "field 'headerLayout'", RelativeLayout.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_receipt_header, "field 'headerTv'", TextView.class);
    target.taxCodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_receipt_detail_duty_number, "field 'taxCodeLayout'", LinearLayout.class);
    target.taxCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_duty_number, "field 'taxCodeTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_receipt_amount, "field 'amountTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_apply_time, "field 'applyTimeTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_remark_desc, "field 'remarkTv'", TextView.class);
    target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_contact_address, "field 'contactAddressTv'", TextView.class);
    target.contactTelTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_contact_tel, "field 'contactTelTv'", TextView.class);
    target.openAccountBankTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_open_account_bank, "field 'openAccountBankTv'", TextView.class);
    target.tvShowAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_show_account_bank, "field 'tvShowAccountBank'", TextView.class);
    target.bankAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_bank_account, "field 'bankAccountTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_electronic_email, "field 'emailTv'", TextView.class);
    target.wxGrandLayout = Utils.findRequiredViewAsType(source, R.id.ll_receipt_detail_weixin_card_package, "field 'wxGrandLayout'", LinearLayout.class);
    target.wxGrandTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_weixin_card_package, "field 'wxGrandTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receipt_detail_more_content_click, "field 'moreContentClickLayout' and method 'dealOnClickEvent'");
    target.moreContentClickLayout = Utils.castView(view, R.id.ll_receipt_detail_more_content_click, "field 'moreContentClickLayout'", LinearLayout.class);
    moreContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealOnClickEvent(p0);
      }
    });
    target.moreContentContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_receipt_detail_more_content_content, "field 'moreContentContentLayout'", LinearLayout.class);
    target.receiptContentTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_detail_receipt_content, "field 'receiptContentTv'", TextView.class);
    target.orderSumTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_receipt_detail_order_sum, "field 'orderSumTv'", TextView.class);
    // The put-away view has no field in the activity. Only its click handler is bound, so the View
    // is kept here solely for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_receipt_detail_put_away, "method 'dealOnClickEvent'");
    putAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealOnClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_receipt_detail_back, "method 'dealOnClickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealOnClickEvent(p0);
      }
    });
    // The RMB string is read from the source view's context resources at bind time, so it follows
    // the resource configuration in effect at that moment.
    target.RMB = source.getContext().getResources().getString(R.string.rmb);
  }

  @Override
  public void unbind() {
    ReceiptDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets updateViews see receiptStatusLayout as null and
    // return early when a response arrives after unbinding.
    target.receiptStatusLayout = null;
    target.receiptStatusTv = null;
    target.headerLayout = null;
    target.headerTv = null;
    target.taxCodeLayout = null;
    target.taxCodeTv = null;
    target.amountTv = null;
    target.applyTimeTv = null;
    target.remarkTv = null;
    target.contactAddressTv = null;
    target.contactTelTv = null;
    target.openAccountBankTv = null;
    target.tvShowAccountBank = null;
    target.bankAccountTv = null;
    target.emailTv = null;
    target.wxGrandLayout = null;
    target.wxGrandTv = null;
    target.moreContentClickLayout = null;
    target.moreContentContentLayout = null;
    target.receiptContentTv = null;
    target.orderSumTv = null;

    // Clearing listeners stops the views from holding the listener objects, which capture the
    // activity, once the binding is released.
    receiptStatusLayoutView.setOnClickListener(null);
    receiptStatusLayoutView = null;
    receiptStatusTvView.setOnClickListener(null);
    receiptStatusTvView = null;
    moreContentClickView.setOnClickListener(null);
    moreContentClickView = null;
    putAwayView.setOnClickListener(null);
    putAwayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
