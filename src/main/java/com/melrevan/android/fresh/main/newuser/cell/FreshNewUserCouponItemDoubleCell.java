/*
 * Renders one coupon in the two-column card style from a FreshCouponBean, with an action label on
 * top of the fields the single-row cell fills. The binding is inflated once in the constructor.
 * showCoupon rewrites every view it touches from the bean, the login state and isFastBuy on each
 * call.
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
import com.melrevan.android.vegetables.biz.databinding.GpfPMainItemNewUserCouponDoubleCellBinding;

public class FreshNewUserCouponItemDoubleCell extends SuperLinearLayout {
    private GpfPMainItemNewUserCouponDoubleCellBinding binding;

    public FreshNewUserCouponItemDoubleCell(Context context) {
        this(context, null);
    }

    public FreshNewUserCouponItemDoubleCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_main_item_new_user_coupon_double_cell, this, true);
    }


    public void showCoupon(FreshCouponBean bean, boolean isFastBuy) {
        binding.couponName.setText(bean.getCouponName());
        binding.limitValue.setText(bean.getLimitValueStr());

        UserService userService = ServiceLocator.service(UserService.class);

        // The status stamp needs both a logged-in user and isFastBuy set to false.
        binding.couponStatusImage.setVisibility(userService.isUserLogin() && !isFastBuy ? View.VISIBLE : View.GONE);

        final boolean isExpiredCoupon = bean.isExpiredCoupon();
        binding.couponStatusImage.setImageResource(isExpiredCoupon ? R.mipmap.gpf_p_coupon_expried : R.mipmap.gpf_p_coupon_get);
        // The label depends only on login state, not on expiry: a logged-out user sees the login
        // prompt and a logged-in one sees the view prompt.
        binding.actionText.setText(!userService.isUserLogin() ? AppContextHolder.INSTANCE.getText(R.string.gpf_new_user_go_login) : AppContextHolder.INSTANCE.getText(R.string.gpf_new_user_go_look));

        // Expiry sets the selected state and swaps between the gray and normal double-card
        // backgrounds, and both are written on each call.
        if (isExpiredCoupon) {
            binding.couponLayout.setSelected(true);
            binding.couponLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_new_user_coupon_double_gray));
        } else {
            binding.couponLayout.setSelected(false);
            binding.couponLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_new_user_coupon_double));
        }

        // Exactly one of the money symbol and the discount unit shows for cash or discount
        // coupons; freight and unknown ways show neither.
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

        // Freight coupons show a string resource rather than the formatted amount, and the size
        // check below reads this text back.
        binding.couponAmount.setText(bean.isFreightCoupon() ? getContext().getResources().getText(R.string.gpf_new_user_freight) : bean.getFormatCouponAmount());

        // Sizes are smaller than in the single-row cell: "免运" gets 16, an amount with a dot such
        // as 8.5 gets 18, and a whole amount such as 10 gets 20.
        if (TextUtils.equals(binding.couponAmount.getText(), "免运")) {
            binding.couponAmount.setTextSize(16);
        } else {
            if (binding.couponAmount.getText().toString().contains(".")) {
                binding.couponAmount.setTextSize(18);
            } else {
                binding.couponAmount.setTextSize(20);
            }
        }
    }

}
