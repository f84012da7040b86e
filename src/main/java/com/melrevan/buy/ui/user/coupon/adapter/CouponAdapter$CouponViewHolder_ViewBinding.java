/*
 * Wires a coupon row's view holder to the child views of an inflated row and later detaches it.
 * The constructor looks up each id under the source view and stores the result in the holder field
 * of the same role. The required lookups fail with an exception whose message includes the quoted
 * field description when an id is absent. The typed variants also check the view's class. unbind
 * clears its own holder reference before nulling the fields, so a second unbind on the same object
 * reaches the exception instead of silently succeeding.
 */
package com.melrevan.buy.ui.user.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;

public class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set in the constructor and reset to null by unbind, which uses null as the
   * already-cleared marker.
   */
  private CouponAdapter.CouponViewHolder viewHolder;

  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target,
      View source) {
    this.viewHolder = target;
    // Plain View lookups are used where the adapter only toggles visibility or alpha on the view.
    target.mRootView = Utils.findRequiredView(source, R.id.layout_root_view, "field 'mRootView'");
    target.mCouponView = Utils.findRequiredView(source, R.id.layout_coupon, "field 'mCouponView'");
    target.mCouponVipTag = Utils.findRequiredView(source, R.id.coupon_item_tv_coupon_vip_tag, "field 'mCouponVipTag'");
    target.mCouponTopView = Utils.findRequiredView(source, R.id.coupon_item_top_container, "field 'mCouponTopView'");
    // The typed lookup casts to the given class and fails if the view found under this id is of
    // another type.
    target.mTvRMB = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_RMB, "field 'mTvRMB'", TextView.class);
    target.mCouponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_coupon_price, "field 'mCouponPrice'", TextView.class);
    target.mTvZhe = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_zhe, "field 'mTvZhe'", TextView.class);
    target.mCouponLimitValue = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_coupon_limitValue, "field 'mCouponLimitValue'", TextView.class);
    // Typed as RoundedTextView because the adapter calls setRoundedBorderColor on this view.
    target.mCouponType = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_coupon_type, "field 'mCouponType'", RoundedTextView.class);
    target.mCouponName = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_coupon_name, "field 'mCouponName'", TextView.class);
    // Also a RoundedTextView, because the adapter calls setColors on this badge.
    target.mCouponLimitDateNum = Utils.findRequiredViewAsType(source, R.id.coupon_item_rtv_limitDate, "field 'mCouponLimitDateNum'", RoundedTextView.class);
    target.mCouponLimitDate = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_limitDate, "field 'mCouponLimitDate'", TextView.class);
    target.mRelativeDesc = Utils.findRequiredViewAsType(source, R.id.coupon_item_relative_desc, "field 'mRelativeDesc'", RelativeLayout.class);
    target.mIvDescArrow = Utils.findRequiredViewAsType(source, R.id.coupon_item_iv_arrow, "field 'mIvDescArrow'", ImageView.class);
    target.mTvUseableDesc = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_useable_desc, "field 'mTvUseableDesc'", TextView.class);
    target.mTvUnsableDesc = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_unsable_desc, "field 'mTvUnsableDesc'", TextView.class);
    target.mRelativeDivideLine = Utils.findRequiredView(source, R.id.coupon_item_relative_divide, "field 'mRelativeDivideLine'");
    target.mLinearBtns = Utils.findRequiredViewAsType(source, R.id.coupon_item_linear_btns, "field 'mLinearBtns'", LinearLayout.class);
    target.mCouponVipOnlyTip = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_vip_only_tip, "field 'mCouponVipOnlyTip'", TextView.class);
    target.mHeXiaoLinear = Utils.findRequiredViewAsType(source, R.id.coupon_item_linear_hexiao, "field 'mHeXiaoLinear'", LinearLayout.class);
    target.mHeXiaoIcon = Utils.findRequiredViewAsType(source, R.id.coupon_item_iv_hexiao_icon, "field 'mHeXiaoIcon'", ImageView.class);
    target.mHeXiaoText = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_hexiao_text, "field 'mHeXiaoText'", TextView.class);
    // The use button must be a RoundedTextView too, since the adapter recolours it with setColors
    // for each state.
    target.mBtnUseCoupon = Utils.findRequiredViewAsType(source, R.id.coupon_item_rtv_use, "field 'mBtnUseCoupon'", RoundedTextView.class);
    target.mFlag = Utils.findRequiredViewAsType(source, R.id.coupon_item_iv_flag, "field 'mFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the holder into a local first so its fields can still be cleared after the object's
    // own reference is dropped.
    CouponAdapter.CouponViewHolder target = this.viewHolder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields means a repeated call reaches the exception above
    // even though the fields are already null.
    this.viewHolder = null;

    // Every field set in the constructor is nulled here so the holder no longer points at the
    // row's views after unbinding.
    target.mRootView = null;
    target.mCouponView = null;
    target.mCouponVipTag = null;
    target.mCouponTopView = null;
    target.mTvRMB = null;
    target.mCouponPrice = null;
    target.mTvZhe = null;
    target.mCouponLimitValue = null;
    target.mCouponType = null;
    target.mCouponName = null;
    target.mCouponLimitDateNum = null;
    target.mCouponLimitDate = null;
    target.mRelativeDesc = null;
    target.mIvDescArrow = null;
    target.mTvUseableDesc = null;
    target.mTvUnsableDesc = null;
    target.mRelativeDivideLine = null;
    target.mLinearBtns = null;
    target.mCouponVipOnlyTip = null;
    target.mHeXiaoLinear = null;
    target.mHeXiaoIcon = null;
    target.mHeXiaoText = null;
    target.mBtnUseCoupon = null;
    target.mFlag = null;
  }
}
