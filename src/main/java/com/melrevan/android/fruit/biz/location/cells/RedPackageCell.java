/*
 * Renders one coupon row as a full-width LinearLayout. The row inflates its layout through data
 * binding and fills it from a HomeDialogCoupon. Each call to showRedPackageCoupon rewrites every
 * field it touches: name, optional start date, expiry text and color, limit text, and a value
 * formatted by coupon way.
 */
package com.melrevan.android.fruit.biz.location.cells;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbRedPackageCouponCellBinding;
import com.melrevan.android.fruit.biz.location.bean.HomeDialogBannerContent;
import com.melrevan.android.utils.SpannableUtils;

public class RedPackageCell extends LinearLayout {

    private final FbRedPackageCouponCellBinding binding;

    public RedPackageCell(Context context) {
        super(context);
        // Inflated with attachToRoot true, so the layout becomes this view's child; the binding is
        // kept for every later showRedPackageCoupon call.
        binding = (FbRedPackageCouponCellBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_red_package_coupon_cell, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void showRedPackageCoupon(HomeDialogBannerContent.HomeDialogCoupon coupon) {
        binding.tvCouponName.setText(coupon.getCouponName());
        binding.tvStartTime.setVisibility(TextUtils.isEmpty(coupon.getShowStartDateTime()) ? GONE : VISIBLE);
        binding.tvStartTime.setText(String.format("%s生效", coupon.getShowStartDateTime()));
        // The gray color is set first on each call so a coupon following one that expires today
        // does not keep the red color.
        binding.tvExpireTime.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_888888));
        // An empty flag leaves the expiry blank; a true flag shows "今日过期" in red; otherwise the
        // end time is shown.
        if (!TextUtils.isEmpty(coupon.getIsTodayExpire())) {
            if (coupon.isTodayExpire()) {
                binding.tvExpireTime.setText("今日过期");
                binding.tvExpireTime.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.base_warm_red));
            } else {
                binding.tvExpireTime.setText(coupon.getEndTime());
            }
        } else {
            binding.tvExpireTime.setText("");
        }
        binding.tvLimitValue.setVisibility(TextUtils.isEmpty(coupon.getLimitValueStr()) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(coupon.getLimitValueStr())) {
            binding.tvLimitValue.setText(coupon.getLimitValueStr());
        }

        // Cash value is shown as "¥" plus the formatted amount, with only the "¥" sized to 14dp
        // through AbsoluteSizeSpan's dip flag.
        if (ECouponWay.CRASH == coupon.getCouponWay()) {
            SpannableString spannableString = SpannableUtils.mapSpannableStringSpan("¥" + NumberUtils.Amount.parse(coupon.getCouponValue()),
                    new String[]{"¥"}, new AbsoluteSizeSpan(14, true));
            binding.tvCouponValue.setText(spannableString);
        } else if (ECouponWay.DISCOUNT == coupon.getCouponWay()) {
            // Discount value is multiplied by ten before formatting, e.g. "0.8" gives 8.0 and then
            // the "折" suffix; an unparsable value falls back to 0.0.
            binding.tvCouponValue.setText(NumberUtils.Amount.parse(NumberUtils.Standard.parseDouble(coupon.getCouponValue(), 0.0) * 10) + "折");
        } else if (ECouponWay.FREIGHT == coupon.getCouponWay()) {
            binding.tvCouponValue.setText("免运");
        } else {
            // Any other coupon way shows the server-supplied value text as is.
            binding.tvCouponValue.setText(coupon.getCouponValueStr());
        }
    }
}
