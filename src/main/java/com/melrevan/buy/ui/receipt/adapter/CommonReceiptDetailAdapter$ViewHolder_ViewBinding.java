/*
 * Binds the six view fields of CommonReceiptDetailAdapter.ViewHolder to views in the row layout by
 * resource id, and nulls them again in unbind. The string passed with each lookup names the field
 * in the error raised when a required view is absent.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class CommonReceiptDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonReceiptDetailAdapter.ViewHolder target;

  public CommonReceiptDetailAdapter$ViewHolder_ViewBinding(
      CommonReceiptDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view is not of the
    // requested class.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivLeftDrawable = Utils.findRequiredViewAsType(source, R.id.iv_left_drawable, "field 'ivLeftDrawable'", ImageView.class);
    target.tvLeftDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_desc, "field 'tvLeftDesc'", TextView.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // The divider needs no cast, so it is bound as a plain View.
    target.dividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'dividerLine'");
  }

  @Override
  public void unbind() {
    CommonReceiptDetailAdapter.ViewHolder target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftText = null;
    target.ivLeftDrawable = null;
    target.tvLeftDesc = null;
    target.tvCenterText = null;
    target.tvRightText = null;
    target.dividerLine = null;
  }
}
