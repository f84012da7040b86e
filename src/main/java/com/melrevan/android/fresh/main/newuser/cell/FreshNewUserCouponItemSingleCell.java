/*
 * Renders one coupon in the single wide-card style from a FreshCouponBean, including an action
 * label whose own background follows the coupon's expiry. The binding is inflated once in the
 * constructor. showCoupon rewrites every view it touches on each call from the bean, the login
 * state and isFastBuy.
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
import com.melrevan.android.vegetables.biz.databinding.GpfPMainItemNewUserCouponSingleCellBinding;

public class FreshNewUserCouponItemSingleCell extends SuperLinearLayout {
    private GpfPMainItemNewUserCouponSingleCellBinding binding;

    public FreshNewUserCouponItemSingleCell(Context context) {
        this(context, null);
    }

    public FreshNewUserCouponItemSingleCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_main_item_new_user_coupon_single_cell, this, true);
    }


    public void showCoupon(FreshCouponBean bean, boolean isFastBuy) {
        binding.couponName.setText(bean.getCouponName());
        binding.limitValue.setText(bean.getLimitValueStr());

        UserService userService = ServiceLocator.service(UserService.class);

        // The status stamp shows only when the user is logged in and isFastBuy is false.
        binding.couponStatusImage.setVisibility(userService.isUserLogin() && !isFastBuy ? View.VISIBLE : View.GONE);

        final boolean isExpiredCoupon = bean.isExpiredCoupon();
        binding.couponStatusImage.setImageResource(isExpiredCoupon ? R.mipmap.gpf_p_coupon_expried : R.mipmap.gpf_p_coupon_get);
        // Logged-out users see the login prompt and logged-in users the view prompt, whatever the
        // coupon's expiry.
        binding.actionText.setText(!userService.isUserLogin() ? AppContextHolder.INSTANCE.getText(R.string.gpf_new_user_go_login) : AppContextHolder.INSTANCE.getText(R.string.gpf_new_user_go_look));

        // Expiry switches three things together: the selected state, the action label background
        // and the card background. Each is set in both branches, so a rebind leaves nothing from
        // the last coupon.
        if (isExpiredCoupon) {
            binding.couponLayout.setSelected(true);
            binding.actionText.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_new_user_coupon_single_btn_gray));
            binding.couponLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_new_user_coupon_single_gray));
        } else {
            binding.couponLayout.setSelected(false);
            binding.actionText.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_new_user_coupon_single_btn_nor));
            binding.couponLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_new_user_coupon_single_nor));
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

        // Freight coupons show a string resource instead of getFormatCouponAmount, so that
        // method's fixed freight label is never used here.
        binding.couponAmount.setText(bean.isFreightCoupon() ? getContext().getResources().getText(R.string.gpf_new_user_freight) : bean.getFormatCouponAmount());

        // This card uses the largest sizes: "免运" gets 26, an amount with a dot such as 8.5 gets
        // 24, and a whole amount such as 10 gets 36.
        if (TextUtils.equals(binding.couponAmount.getText(), "免运")) {
            binding.couponAmount.setTextSize(26);
        } else {
            if (binding.couponAmount.getText().toString().contains(".")) {
                binding.couponAmount.setTextSize(24);
            } else {
                binding.couponAmount.setTextSize(36);
            }
        }
    }

}
