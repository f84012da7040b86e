/*
 * Standard-coupon variant of the base item cell. It names its layout and returns the matching
 * views from the generated binding, including a coupon-name view, while the base class does all
 * data binding and click handling. Every getter returns a binding field, so the base can use each
 * view directly.
 */
package com.melrevan.android.coupon.shopping.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.NormalCouponViewBinding;
import com.melrevan.android.coupon.shopping.widget.CouponTagLayout;
import com.melrevan.android.ui.text.RTextView;

/**
 * 普通券cell
 */
public class NormalCouponItemCell extends BaseItemCell<NormalCouponViewBinding> {

	public NormalCouponItemCell(Context context) {
		this(context, null);
	}

	public NormalCouponItemCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutId() {
		// Returned as a constant, because the base constructor calls this before this subclass is
		// initialised.
		return R.layout.cbl_p_shop_normal_coupon_item_cell;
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
		// Unlike the cash cell, this returns a real view, so the coupon name is shown.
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
