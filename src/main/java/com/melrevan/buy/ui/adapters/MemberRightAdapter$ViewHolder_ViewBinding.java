/*
 * Binds the three child views of a member-privilege row into a MemberRightAdapter.ViewHolder's
 * fields, and clears them again. The constructor fails if any view is missing or has the wrong
 * type. unbind nulls the fields and may run only once for each binding.
 */
package com.melrevan.buy.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;

public class MemberRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberRightAdapter.ViewHolder target;

  public MemberRightAdapter$ViewHolder_ViewBinding(MemberRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the quoted field name, so a failure message names the field that had no
    // matching view.
    target.ivRightPic = Utils.findRequiredViewAsType(source, R.id.iv_right_pic, "field 'ivRightPic'", ImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_privilege, "field 'tvRightName'", TextView.class);
    target.labelGetMonthCard = Utils.findRequiredViewAsType(source, R.id.tv_get_month_card, "field 'labelGetMonthCard'", RoundedTextView.class);
  }

  @Override
  public void unbind() {
    MemberRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightPic = null;
    target.tvRightName = null;
    target.labelGetMonthCard = null;
  }
}
