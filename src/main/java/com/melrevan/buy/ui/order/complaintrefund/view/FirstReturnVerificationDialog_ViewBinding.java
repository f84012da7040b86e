/*
 * Binds the dialog's view fields to views found inside a source view, and sends clicks on three of
 * them to the dialog's single onClick method. The constructor fills the target's fields and keeps
 * its own references to the three clickable views. unbind later clears the target's fields,
 * removes the click listeners and drops those references. unbind works only once; a second call
 * throws IllegalStateException.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;

public class FirstReturnVerificationDialog_ViewBinding implements Unbinder {
  private FirstReturnVerificationDialog target;

  /**
   * Kept here so unbind can remove the listener from this same view even after the target's field
   * has been cleared.
   */
  private View viewMsgCode;

  private View viewSureBtn;

  private View viewCancelBtn;

  public FirstReturnVerificationDialog_ViewBinding(final FirstReturnVerificationDialog target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws an exception naming the
    // field, so a layout mismatch shows up as soon as binding runs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_null_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_three_null_dialog_remind, "field 'tvRemind'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_login_input_phone_number, "field 'etPhoneNumber'", TextView.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_login_get_verify_code, "field 'mMsgCode' and method 'onClick'");
    target.mMsgCode = Utils.castView(view, R.id.tv_login_get_verify_code, "field 'mMsgCode'", TextView.class);
    viewMsgCode = view;
    // The debouncing listener ignores a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onClick, which must tell them apart by the view it is
        // passed, such as its id.
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_verify_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_login_register_login, "field 'rtvSureBtn' and method 'onClick'");
    target.rtvSureBtn = Utils.castView(view, R.id.rtv_login_register_login, "field 'rtvSureBtn'", RoundedTextView.class);
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvErrorRemind = Utils.findRequiredViewAsType(source, R.id.tv_three_null_error_remind, "field 'tvErrorRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_three_null_cancel_btn, "field 'tvCancelBtn' and method 'onClick'");
    target.tvCancelBtn = Utils.castView(view, R.id.tv_three_null_cancel_btn, "field 'tvCancelBtn'", TextView.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FirstReturnVerificationDialog target = this.target;
    // Reading the target into a local and then nulling the field makes unbind single-use: a second
    // call finds null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRemind = null;
    target.etPhoneNumber = null;
    target.mMsgCode = null;
    target.etCode = null;
    target.rtvSureBtn = null;
    target.tvErrorRemind = null;
    target.tvCancelBtn = null;

    // Each anonymous listener holds the dialog, so removing the listeners stops the views from
    // keeping the dialog reachable.
    viewMsgCode.setOnClickListener(null);
    viewMsgCode = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
