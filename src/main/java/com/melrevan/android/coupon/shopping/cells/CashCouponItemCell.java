/*
 * Cash-coupon variant of the base item cell. It supplies its own layout and maps each abstract
 * view getter to a field of the generated binding, leaving all data filling and click logic to the
 * base class. Its layout has no coupon-name view, so getCouponNameText returns null and the base
 * skips setting the name.
 */
package com.melrevan.android.coupon.shopping.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.CashCouponViewBinding;
import com.melrevan.android.coupon.shopping.widget.CouponTagLayout;
import com.melrevan.android.ui.text.RTextView;

/**
 * 现金券cell
 */
public class CashCouponItemCell extends BaseItemCell<CashCouponViewBinding> {

	public CashCouponItemCell(Context context) {
		this(context, null);
	}

	public CashCouponItemCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutId() {
		// Read from the base constructor during inflation, before this class's constructor body
		// runs.
		return R.layout.cbl_p_shop_cash_coupon_item_cell;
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
		// Null is accepted only for this getter, because the base checks it before setting the
		// name.
		return null;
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
