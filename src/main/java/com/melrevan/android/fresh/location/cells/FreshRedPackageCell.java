/*
 * Renders one red-packet coupon into an inflated data-binding layout: name, optional start time,
 * end time or a same-day expiry warning, optional usage limit, and a face value whose format
 * depends on the coupon way. The red-packet popup's list adapter builds this cell in code and
 * reuses it, calling showRedPackageCoupon for each position, so that method sets or resets every
 * view it touches.
 */
package com.melrevan.android.fresh.location.cells;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fresh.location.bean.FreshHomeDialogBean.FreshCouponRedPackage;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshRedPackageCouponCellBinding;

public class FreshRedPackageCell extends LinearLayout {
    private final FreshRedPackageCouponCellBinding binding;

    public FreshRedPackageCell(Context context) {
        super(context);
        // Inflates with attachToParent true, so the layout's views become children of this
        // LinearLayout and the binding holds references to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_fresh_red_package_coupon_cell,
                this, true);
        // Each cell fills the list width.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void showRedPackageCoupon(FreshCouponRedPackage couponRedPackage) {
        binding.tvCouponName.setText(couponRedPackage.getCouponName());
        binding.tvStartTime.setVisibility(TextUtils.isEmpty(couponRedPackage.getShowStartDateTime()) ? View.GONE : View.VISIBLE);
        binding.tvStartTime.setText(String.format("%s生效", couponRedPackage.getShowStartDateTime()));
        // Resets the default grey before branching because a reused cell may still carry the red
        // set for an earlier coupon that expired today.
        binding.tvEndTime.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_888888));
        // An empty expiry flag string clears the end time; otherwise the boolean form chooses
        // between the fixed same-day text in warm red and the coupon's end time.
        if (!TextUtils.isEmpty(couponRedPackage.getIsTodayExpire())) {
            if (couponRedPackage.isTodayExpire()) {
                binding.tvEndTime.setText("今日过期");
                binding.tvEndTime.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.base_warm_red));
            } else {
                binding.tvEndTime.setText(couponRedPackage.getEndTime());
            }
        } else {
            binding.tvEndTime.setText("");
        }
        binding.tvLimit.setVisibility(TextUtils.isEmpty(couponRedPackage.getLimitValueStr()) ? View.GONE : View.VISIBLE);
        // Text is only written when present; an earlier coupon's value may stay in the view but is
        // hidden by the GONE above.
        if (!TextUtils.isEmpty(couponRedPackage.getLimitValueStr())) {
            binding.tvLimit.setText(couponRedPackage.getLimitValueStr());
        }
        // CRASH shows the amount behind a ¥ sign given a 14dp size span; DISCOUNT multiplies the
        // value by ten, so 0.85 becomes 8.5 before formatting and the discount suffix; FREIGHT
        // shows fixed free-shipping text; any other way uses the bean's own display string.
        if (ECouponWay.CRASH == couponRedPackage.getCouponWay()) {
            SpannableString amount = SpannableUtils
                    .mapSpannableStringSpan("¥" + NumberUtils.Amount.parse(couponRedPackage.getCouponValue()),
                            new String[]{"¥"}, new AbsoluteSizeSpan(14, true));
            binding.tvCouponValue.setText(amount);
        } else if (ECouponWay.DISCOUNT == couponRedPackage.getCouponWay()) {
            // A value that cannot be parsed is read as the 0.0 fallback passed in.
            binding.tvCouponValue
                    .setText(NumberUtils.Amount.parse(NumberUtils.Standard.parseDouble(couponRedPackage.getCouponValue(), 0.0) * 10) + "折");
        } else if (ECouponWay.FREIGHT == couponRedPackage.getCouponWay()) {
            binding.tvCouponValue.setText("免运");
        } else {
            binding.tvCouponValue.setText(couponRedPackage.getCouponValueStr());
        }
    }

}
