/*
 * Assigns the dialog's ten view fields from the inflated layout in its constructor and sets them
 * all back to null in unbind. unbind can run only once per binding.
 */
package com.melrevan.buy.ui.user.coupon.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class CouponPayDialogNew_ViewBinding implements Unbinder {
  private CouponPayDialogNew target;

  public CouponPayDialogNew_ViewBinding(CouponPayDialogNew target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is of
    // another class. The quoted text names the field in that error.
    target.mIvVipOnly = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_iv_vip_only, "field 'mIvVipOnly'", ImageView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_coupon_price, "field 'mTextPrice'", TextView.class);
    target.mTextRMB = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_tv_RMB, "field 'mTextRMB'", TextView.class);
    target.mTextZhe = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_tv_zhe, "field 'mTextZhe'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_tv_coupon_name, "field 'mTextName'", TextView.class);
    target.mTextLimitValue = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_tv_coupon_limitValue, "field 'mTextLimitValue'", TextView.class);
    target.mTextLimitType = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_tv_coupon_type, "field 'mTextLimitType'", TextView.class);
    target.mImageCode = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_code_image, "field 'mImageCode'", ImageView.class);
    target.mTextCode = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_code, "field 'mTextCode'", TextView.class);
    target.mImageClose = Utils.findRequiredViewAsType(source, R.id.coupon_dialog_coupon_close, "field 'mImageClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponPayDialogNew target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to the views of the destroyed hierarchy.
    target.mIvVipOnly = null;
    target.mTextPrice = null;
    target.mTextRMB = null;
    target.mTextZhe = null;
    target.mTextName = null;
    target.mTextLimitValue = null;
    target.mTextLimitType = null;
    target.mImageCode = null;
    target.mTextCode = null;
    target.mImageClose = null;
  }
}
