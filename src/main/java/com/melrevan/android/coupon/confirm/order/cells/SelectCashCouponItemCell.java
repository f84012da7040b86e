/*
 * Row view that shows one cash coupon in the order's coupon picker. It inflates a data-binding
 * layout into itself and reserves end margin beside the value text. setData then toggles the
 * checkbox, fading and unavailable-reason line from the coupon and an availability flag.
 */
package com.melrevan.android.coupon.confirm.order.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.SelectCashCouponItemBinding;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.ui.container.SuperLinearLayout;

/**
 * 选择现金优惠券 Item
 */
public class SelectCashCouponItemCell extends SuperLinearLayout {
    private final SelectCashCouponItemBinding binding;

    public SelectCashCouponItemCell(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout is attached to this view (true). After inflating, a 50dp end margin is set on
        // the value text so it keeps clear of the checkbox area.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cbl_p_order_coupon_item_select_cash_coupon, this, true);
        ((MarginLayoutParams) binding.couponItem.getCouponValueText()
                .getLayoutParams())
                .setMarginEnd(AppContextHolder.INSTANCE.dip2px(50F));
    }

    /**
     * The caller decides availability; the coupon itself only supplies the selected state and the
     * reason text.
     */
    public void setData(DmOrderCoupon item, boolean available) {
        binding.couponItem.showCouponInfo(item);
        binding.checkBox.setSelected(item.isSelect());
        // An unavailable row uses INVISIBLE instead of GONE, so the checkbox keeps its space and
        // the row's layout stays the same width.
        binding.checkBox.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
        binding.couponItem.getOperateText().setVisibility(GONE);
        binding.couponItem.getCouponContentLayout()
                .setAlpha(available ? 1F : 0.5F);
        // The reason line shows only when the coupon is unavailable and has a non-empty reason.
        // Example: available=false with an empty reason leaves it GONE.
        binding.couponItem.getUnavailableReasonText()
                .setVisibility(available || TextUtils.isEmpty(item.getUnAvailableReason()) ? GONE : VISIBLE);
        binding.couponItem.getUnavailableReasonText().setText(item.getUnAvailableReason());
    }
}
