/*
 * Wires a RefundDialogFragment to its inflated layout. The constructor looks up each required view
 * in source and writes it into the fragment's fields. It also keeps the two button views here, so
 * unbind can remove the click listeners it installed. unbind reverses the work and may run only
 * once after the constructor, because a second call throws.
 */
package com.melrevan.buy.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

/**
 * Binds the refund confirm dialog's texts, tips and checkbox, and sends taps on confirm and cancel
 * to onViewClick.
 */
public class RefundDialogFragment_ViewBinding implements Unbinder {
  private RefundDialogFragment target;

  private View viewConfirm;

  private View viewCancel;

  public RefundDialogFragment_ViewBinding(final RefundDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field and method named in this text when the layout has no
    // such id, so a missing view fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelButton' and method 'onViewClick'");
    target.mCancelButton = Utils.castView(view, R.id.tv_cancel, "field 'mCancelButton'", TextView.class);
    viewCancel = view;
    // Taps go through ButterKnife's debouncing listener, which drops quickly repeated taps, so a
    // double tap does not reach onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmButton' and method 'onViewClick'");
    target.mConfirmButton = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmButton'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTextView'", TextView.class);
    // No cast is made here, so this field is a plain View.
    target.mRefundTipsTextView = Utils.findRequiredView(source, R.id.tv_refund_tips, "field 'mRefundTipsTextView'");
    target.mRefundBackCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_refund_backtrack, "field 'mRefundBackCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RefundDialogFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;
    target.mConfirmButton = null;
    target.mMessageTextView = null;
    target.mRefundTipsTextView = null;
    target.mRefundBackCheckBox = null;

    // Removing the listeners drops the anonymous listeners, each of which holds target.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
