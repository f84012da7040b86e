/*
 * Row view for a normal coupon in the order's coupon picker. It inflates its binding layout, lets
 * the shared coupon item render the coupon, and applies availability styling. For free-freight
 * coupons it then replaces the value text. Depending on a coupon flag and a gray-host check, that
 * text is either a currency amount with a limit line, or a fixed label with the limit hidden.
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
import com.melrevan.android.coupon.databinding.SelectNormalCouponItemBinding;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.utils.SpannableUtils;

/**
 * 选择普通券
 */
public class SelectNormalCouponItemCell extends SuperLinearLayout {
    private final SelectNormalCouponItemBinding binding;

    public SelectNormalCouponItemCell(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attaches the inflated layout to this view, then gives the name text (not the value text,
        // as the cash cell does) a 50dp end margin to keep it clear of the checkbox.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cbl_p_order_coupon_item_select_normal_coupon, this, true);
        ((MarginLayoutParams) binding.couponItem.getCouponNameText()
                .getLayoutParams())
                .setMarginEnd(AppContextHolder.INSTANCE.dip2px(50F));
    }

    /**
     * showCouponInfo runs first, so the free-freight branch below overwrites the value and limit
     * text it set. Coupons that are not free-freight keep what showCouponInfo rendered.
     */
    public void setData(DmOrderCoupon item, boolean available) {
        binding.couponItem.showCouponInfo(item);
        binding.checkBox.setSelected(item.isSelect());
        // INVISIBLE rather than GONE keeps the checkbox slot, so available and unavailable rows
        // line up.
        binding.checkBox.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
        binding.couponItem.getOperateText().setVisibility(GONE);
        binding.couponItem.getCouponContentLayout()
                .setAlpha(available ? 1F : 0.5F);
        // Shown only when the coupon is unavailable and the reason is non-empty.
        binding.couponItem.getUnavailableReasonText()
                .setVisibility(available || TextUtils.isEmpty(item.getUnAvailableReason()) ? GONE : View.VISIBLE);
        binding.couponItem.getUnavailableReasonText().setText(item.getUnAvailableReason());
        if (item.getBizProxy().isFreeFreightCoupon()) {
            // valueStr is the parsed coupon value turned back into text. Its character count sets
            // the font size below.
            String valueStr = NumberUtils.Amount.parse(item.getCouponValue())
                    .toString();
            // Longer amounts get a smaller font: up to 3 characters use 36, exactly 4 use 30, and
            // 5 or more use 25. Example: a valueStr of "10.5" has 4 characters, so it gets 30.
            int textSize = 36;
            if (valueStr.length() == 4) {
                textSize = 30;
            } else if (valueStr.length() > 4) {
                textSize = 25;
            }
            // The amount layout needs both the new-free-freight flag and a true gray-host check
            // for "fruit". If either is false, the fixed-label branch runs.
            if (item.getBizProxy().isNewFreeFreightCoupon()&& GrayHostUtils.isUpdateNewUrlPath("fruit")) {
                // The currency sign and amount form one string. mapSpannableStringSpan pairs the
                // sign with a 12dip span and the amount with the computed textSize span; the true
                // argument makes the sizes dip.
                String value = String.format("￥%s", valueStr);
                binding.couponItem.getCouponValueText().setText(
                        SpannableUtils.mapSpannableStringSpan(
                                value,
                                new String[]{"￥", valueStr},
                                new AbsoluteSizeSpan(12, true),
                                new AbsoluteSizeSpan(textSize, true)
                        )
                );
                // Visibility is set explicitly in each branch, so the limit line always matches
                // the layout that was chosen.
                binding.couponItem.getCouponLimitText().setVisibility(VISIBLE);
                binding.couponItem.getCouponLimitText()
                        .setText(String.format("满%s元可用",
                                NumberUtils.Amount.parse(
                                        item.getLimitValue()
                                )
                        )
                        );
            } else {
                // Fixed label at 28dip. The length-based textSize is not used on this path.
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
