/*
 * VIP-coupon variant of the base item cell that adds a membership hint and an open-membership
 * button. The constructor forwards button taps to the base action button, so they go through the
 * same routing in the base click handler. showCouponInfo first lets the base fill the shared
 * views, then sets the hint icon, the hint text and the button label from the coupon's VIP pay
 * type.
 */
package com.melrevan.android.coupon.shopping.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.VipCouponViewBinding;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.coupon.shopping.widget.CouponTagLayout;
import com.melrevan.android.ui.text.RTextView;

/**
 * 会员券cell
 */
public class VipCouponItemCell extends BaseItemCell<VipCouponViewBinding> {

	public VipCouponItemCell(Context context) {
		this(context, null);
	}

	public VipCouponItemCell(Context context, AttributeSet attrs) {
		super(context, attrs);

		// performClick fires the listener the base constructor set on the operate text, so both
		// buttons take the same action for the current coupon.
		binding.openVipButton.setOnClickListener(v -> getOperateText().performClick());
	}


	@Override
	protected int getLayoutId() {
		return R.layout.cbl_p_shop_vip_coupon_item_cell;
	}

	@Override
	public void showCouponInfo(DmShopCoupon coupon) {
		// The base fills the shared views first; it never touches the VIP hint views set below.
		super.showCouponInfo(coupon);
		//"vipPayType": "0"  普通用户 "1"  非会员享受 "2"  过期会员享受
		binding.vipHintIcon.setVisibility(
			TextUtils.equals(coupon.getVipPayType(), "2") || TextUtils.equals(coupon.getVipPayType(), "1") ? View.VISIBLE
				: View.GONE);
		// Pay type "2" gets the expired-member text; any other value, including "0" or null, gets
		// the not-yet-member text.
		if (TextUtils.equals(coupon.getVipPayType(), "2")) {
			binding.vipHintText.setText("您的心享会员已过期， 重新开通才能使用");
		} else {
			binding.vipHintText.setText("您尚未成为心享会员，立即开通会员用券");
		}
		// The button label is fixed whatever the pay type. The hint icon above still decides
		// whether the hint applies.
		binding.openVipButton.setText("去开通");

	}

	@Override
	public TextView getCouponValueText() {
		return binding.couponValueText;
	}

	@Override
	public TextView getCouponLimitText() {
		return binding.couponLimitText;
	}

	@Override
	public TextView getCouponNameText() {
		return binding.couponNameText;
	}

	@Override
	public CouponTagLayout getCouponTagLayout() {
		return binding.couponTagLayout;
	}

	@Override
	public TextView getCouponExpireText() {
		return binding.couponExpireText;
	}

	@Override
	public TextView getCouponEffectiveText() {
		return binding.couponEffectiveText;
	}

	@Override
	public TextView getCouponValidityText() {
		return binding.couponValidityText;
	}

	@Override
	public RTextView getOperateText() {
		return binding.operateText;
	}

	@Override
	public TextView getCouponDescriptionText() {
		return binding.couponDescriptionText;
	}

	@Override
	public RTextView getOpenCloseDescriptionText() {
		return binding.openCloseDescriptionText;
	}

	@Override
	public TextView getUnavailableReasonText() {
		return binding.unavailableReasonText;
	}

	@Override
	public ViewGroup getCouponContentLayout() {
		return binding.couponContentLayout;
	}
}
