/*
 * Row view for a VIP coupon in the order's coupon picker. It is laid out and bound like the normal
 * coupon cell. After the shared coupon item renders the coupon and availability styling is
 * applied, free-freight coupons get their value text redrawn. That text is either a sized currency
 * amount with a "minimum spend" line, or a fixed label with the limit line hidden.
 */
package com.melrevan.android.coupon.confirm.order.cells;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.SelectVipCouponItemBinding;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.utils.SpannableUtils;

/**
 * 选择vip券
 */
public class SelectVipCouponItemCell extends SuperLinearLayout {
    private final SelectVipCouponItemBinding binding;

    public SelectVipCouponItemCell(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflates into this view and sets a 50dp end margin on the coupon name text so it does
        // not run under the checkbox.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cbl_p_order_coupon_item_select_vip_coupon, this, true);
        ((MarginLayoutParams) binding.couponItem.getCouponNameText()
                .getLayoutParams())
                .setMarginEnd(AppContextHolder.INSTANCE.dip2px(50F));
    }

    /**
     * The order matters: showCouponInfo fills the item first, and the free-freight block then
     * overrides its value and limit text.
     */
    public void setData(DmOrderCoupon item, boolean available) {
        binding.couponItem.showCouponInfo(item);
        binding.checkBox.setSelected(item.isSelect());
        // An unavailable coupon hides the checkbox with INVISIBLE, so the row keeps the same
        // width.
        binding.checkBox.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
        binding.couponItem.getOperateText().setVisibility(GONE);
        binding.couponItem.getCouponContentLayout()
                .setAlpha(available ? 1F : 0.5F);
        // The reason appears only for an unavailable coupon whose reason text is non-empty;
        // otherwise the line is GONE.
        binding.couponItem.getUnavailableReasonText()
                .setVisibility(available || TextUtils.isEmpty(item.getUnAvailableReason()) ? GONE : View.VISIBLE);
        binding.couponItem.getUnavailableReasonText().setText(item.getUnAvailableReason());
        // Only free-freight coupons are redrawn here. Any other coupon keeps the text from
        // showCouponInfo.
        if (item.getBizProxy().isFreeFreightCoupon()) {
            String valueStr = NumberUtils.Amount.parse(item.getCouponValue())
                    .toString();
            // The font size shrinks with the length of the value text. Up to 3 characters use 36,
            // 4 use 30, and 5 or more use 25. Example: "100" keeps 36, and "12.50" drops to 25.
            int textSize = 36;
            if (valueStr.length() == 4) {
                textSize = 30;
            } else if (valueStr.length() > 4) {
                textSize = 25;
            }
            // Both conditions must hold: the coupon is a new free-freight coupon, and the
            // gray-host check for "fruit" passes.
            if (item.getBizProxy().isNewFreeFreightCoupon()&& GrayHostUtils.isUpdateNewUrlPath("fruit")) {
                // A 12dip span goes on the currency sign and the length-based size on the amount.
                // Each span matches one string in the array, in order.
                String value = String.format("￥%s", valueStr);
                binding.couponItem.getCouponValueText().setText(
                        SpannableUtils.mapSpannableStringSpan(
                                value,
                                new String[]{"￥", valueStr},
                                new AbsoluteSizeSpan(12, true),
                                new AbsoluteSizeSpan(textSize, true)
                        )
                );
                // Shows the minimum-spend line built from the parsed limit value. The else branch
                // hides it again.
                binding.couponItem.getCouponLimitText().setVisibility(VISIBLE);
                binding.couponItem.getCouponLimitText()
                        .setText(String.format("满%s元可用",
                                NumberUtils.Amount.parse(
                                        item.getLimitValue()
                                )
                        )
                        );
            } else {
                // Fixed label at 28dip, with no amount shown and the limit line hidden.
                binding.couponItem.getCouponValueText().setText(
                        SpannableUtils.mapSpannableStringSpan(
                                "免运",
                                new String[]{"免运"},
                                new AbsoluteSizeSpan(28, true)
                        )
                );
                binding.couponItem.getCouponLimitText().setVisibility(GONE);

            }
        }
    }
}
