/*
 * Fills the view fields of VipGoodsNotSatisfiedDetailActivity from a root view, routes clicks on
 * four views to its single onClick(View) handler, and undoes both in unbind. The constructor looks
 * each view up once and stores every view that gets a listener, so unbind can detach them later. A
 * binding is used once: build it after the layout is set, call unbind at most one time, and do not
 * touch the target's view fields after that, since unbind sets them to null.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.edittext.ScrollEditorText;
import com.melrevan.buy.R;
import com.melrevan.vip.ui.order.complaintrefund.threenull.widget.VipRefundUploadImageLayout;

public class VipGoodsNotSatisfiedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null as its
   * already-unbound check.
   */
  private VipGoodsNotSatisfiedDetailActivity target;

  /**
   * Kept, with the three fields below, only so unbind can clear the click listeners set here; the
   * back button has no field on the target, so backView is its only reference in this class.
   */
  private View showRefundAmountDetailView;

  private View selectReasonView;

  private View saveView;

  private View backView;

  public VipGoodsNotSatisfiedDetailActivity_ViewBinding(VipGoodsNotSatisfiedDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VipGoodsNotSatisfiedDetailActivity_ViewBinding(final VipGoodsNotSatisfiedDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is missing under source or the view is not of the given class.
    target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.vip_upload_view, "field 'uploadImageView'", VipRefundUploadImageLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_not_satisfied_detail_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutGoodsNotSatisfied = Utils.findRequiredViewAsType(source, R.id.layout_reason_recycler_view, "field 'layoutGoodsNotSatisfied'", RecyclerView.class);
    target.notSatisfiedContentEt = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'notSatisfiedContentEt'", ScrollEditorText.class);
    target.notSatisfiedContentSumTv = Utils.findRequiredViewAsType(source, R.id.tv_good_not_satisfied_content_sum, "field 'notSatisfiedContentSumTv'", TextView.class);
    target.tvGoodsNotSatisfiedTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_not_satisfied_title, "field 'tvGoodsNotSatisfiedTitle'", TextView.class);
    // Clickable views are first found as a plain View and stored for unbind, then cast for the
    // field; the listener goes on that same view.
    view = Utils.findRequiredView(source, R.id.tv_show_refund_amount_detail, "field 'tvShowRefundAmountDetail' and method 'onClick'");
    target.tvShowRefundAmountDetail = Utils.castView(view, R.id.tv_show_refund_amount_detail, "field 'tvShowRefundAmountDetail'", TextView.class);
    showRefundAmountDetailView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // double tap reaches onClick only once; the anonymous class captures target, which is why
    // unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.bubble_seekBar, "field 'bubbleSeekBar'", SeekBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_white_title, "field 'titleTv'", TextView.class);
    target.ratioTv = Utils.findRequiredViewAsType(source, R.id.tv_refund_ratio, "field 'ratioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_refund_reason, "field 'tvSelectReason' and method 'onClick'");
    target.tvSelectReason = Utils.castView(view, R.id.tv_select_refund_reason, "field 'tvSelectReason'", TextView.class);
    selectReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_not_satisfied_detail_save, "field 'mBtmSave' and method 'onClick'");
    target.mBtmSave = Utils.castView(view, R.id.btn_goods_not_satisfied_detail_save, "field 'mBtmSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound only for its click, so no field on the target is assigned.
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
    VipGoodsNotSatisfiedDetailActivity target = this.target;
    // A second unbind throws here instead of going on to null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be released while the activity object still
    // exists.
    target.uploadImageView = null;
    target.layoutContent = null;
    target.layoutGoodsNotSatisfied = null;
    target.notSatisfiedContentEt = null;
    target.notSatisfiedContentSumTv = null;
    target.tvGoodsNotSatisfiedTitle = null;
    target.tvShowRefundAmountDetail = null;
    target.tvRefundAmount = null;
    target.bubbleSeekBar = null;
    target.titleTv = null;
    target.ratioTv = null;
    target.tvSelectReason = null;
    target.mBtmSave = null;

    // Removing the listeners drops their reference to the activity; these saved views are not null
    // here because the constructor set all four.
    showRefundAmountDetailView.setOnClickListener(null);
    showRefundAmountDetailView = null;
    selectReasonView.setOnClickListener(null);
    selectReasonView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
