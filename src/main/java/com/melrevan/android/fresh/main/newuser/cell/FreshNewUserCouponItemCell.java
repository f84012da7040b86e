/*
 * Renders one coupon as a card row from a FreshCouponBean. The constructor inflates the cell
 * layout once and keeps its binding. showCoupon then rewrites every bound view from the bean, the
 * login state and the isFastBuy flag, so the same cell can be shown again with another coupon.
 */
package com.melrevan.android.fresh.main.newuser.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.main.newuser.bean.FreshCouponBean;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainItemNewUserCouponCellBinding;

public class FreshNewUserCouponItemCell extends SuperLinearLayout {
    private GpfPMainItemNewUserCouponCellBinding binding;

    public FreshNewUserCouponItemCell(Context context) {
        this(context, null);
    }

    public FreshNewUserCouponItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated layout is added as a child of this cell.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_main_item_new_user_coupon_cell, this, true);
    }


    public void showCoupon(FreshCouponBean bean, boolean isFastBuy) {
        binding.couponName.setText(bean.getCouponName());
        binding.limitValue.setText(bean.getLimitValueStr());

        UserService userService = ServiceLocator.service(UserService.class);

        // The status stamp shows only for a logged-in user outside fast buy and is hidden in every
        // other case.
        binding.couponStatusImage.setVisibility(userService.isUserLogin() && !isFastBuy ? View.VISIBLE : View.GONE);

        final boolean isExpiredCoupon = bean.isExpiredCoupon();
        binding.couponStatusImage.setImageResource(isExpiredCoupon ? R.mipmap.gpf_p_coupon_expried : R.mipmap.gpf_p_coupon_get);

        // Both the selected state and the background are written in each branch, so a reused cell
        // never keeps the previous coupon's look.
        if (isExpiredCoupon) {
            binding.couponLayout.setSelected(true);
            binding.couponLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_main_new_user_coupon_bg));
        } else {
            binding.couponLayout.setSelected(false);
            binding.couponLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_main_new_user_coupon_nor_bg));
        }

        // Cash coupons show the money symbol, discount coupons show the discount unit, and freight
        // or unknown ways show neither.
        if (bean.isCrashCoupon()) {
            binding.discountUnit.setVisibility(View.GONE);
            binding.moneySymbol.setVisibility(View.VISIBLE);
        } else if (bean.isDiscountCoupon()) {
            binding.discountUnit.setVisibility(View.VISIBLE);
            binding.moneySymbol.setVisibility(View.GONE);
        } else {
            binding.discountUnit.setVisibility(View.GONE);
            binding.moneySymbol.setVisibility(View.GONE);
        }

        binding.couponAmount.setText(bean.isFreightCoupon() ? getContext().getResources().getText(R.string.gpf_new_user_freight) : bean.getFormatCouponAmount());

        // The size is picked from the text just set: the exact text "免运" gets 20, text with a dot
        // such as 8.5 gets 24, and anything else such as 10 gets 32.
        if (TextUtils.equals(binding.couponAmount.getText(), "免运")) {
            binding.couponAmount.setTextSize(20);
        } else {
            if (binding.couponAmount.getText().toString().contains(".")) {
                binding.couponAmount.setTextSize(24);
            } else {
                binding.couponAmount.setTextSize(32);
            }
        }
    }
}
