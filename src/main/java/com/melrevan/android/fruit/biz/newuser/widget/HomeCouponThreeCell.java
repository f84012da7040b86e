/*
 * A LinearLayout that inflates the three-column coupon card into itself and, through showCoupon,
 * fills it from one CouponCommon. Login state and the receive flag decide whether the icon shows,
 * and expiry picks the icon image, the text colour and the background. The coupon way decides tag
 * visibility and the amount text, whose content then sets its font size. Unlike the single-column
 * cell, it has no action text and no hint section.
 */
package com.melrevan.android.fruit.biz.newuser.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.coupon.biz.bean.CouponCommon;
import com.melrevan.android.coupon.biz.bean.ECouponStatus;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbItemCouponThreeListHomeBinding;
import com.melrevan.android.framework.api.AppContextHolder;

public class HomeCouponThreeCell extends LinearLayout {

    private FbItemCouponThreeListHomeBinding binding;

    public HomeCouponThreeCell(Context context) {
        this(context, null);
    }

    public HomeCouponThreeCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Setting attachToRoot to true adds the layout root under this cell. The binding it
        // returns is what showCoupon writes to.
        binding = DataBindingUtil.inflate(inflater, R.layout.fb_item_coupon_three_list_home, this, true);
    }

    public void showCoupon(CouponCommon coupon, boolean receive) {
        // Only EXPIRED counts as expired; all other statuses use the active style.
        boolean isExpire = coupon.getRealCouponStatus() == ECouponStatus.EXPIRED;
        UserService userService = ServiceLocator.service(UserService.class);
        // The icon is visible only for a logged-in user with receive false.
        binding.couponIcon.setVisibility(userService.isUserLogin() && !receive ? View.VISIBLE : View.GONE);
        binding.couponIcon.setImageDrawable(isExpire
                ? AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_home_new_user_coupon_expired)
                : AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_home_new_user_coupon_receive));
        binding.couponName.setText(coupon.getCouponName());
        binding.limitText.setText(coupon.getLimitValueStr());
        // There is no hint section here, so a single colour covers all of the content text.
        if (isExpire) {
            setTextColor(getResources().getColor(R.color.color_888888));
            binding.contentLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_home_new_user_three_coupon_bg_gray));
        } else {
            setTextColor(getResources().getColor(R.color.color_fe422d));
            binding.contentLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_home_new_user_three_coupon_bg_nor));
        }
        ECouponWay way = coupon.getCouponWay();
        // Only CRASH or DISCOUNT show a tag; a null or any other way hides both.
        if (way == ECouponWay.CRASH) {
            binding.discountTag.setVisibility(View.GONE);
            binding.crashTag.setVisibility(View.VISIBLE);
        } else if (way == ECouponWay.DISCOUNT) {
            binding.discountTag.setVisibility(View.VISIBLE);
            binding.crashTag.setVisibility(View.GONE);
        } else {
            binding.discountTag.setVisibility(View.GONE);
            binding.crashTag.setVisibility(View.GONE);
        }

        // FREIGHT gets the fixed free-delivery label; every other way uses the coupon's own
        // formatted amount.
        binding.amountText.setText(way == ECouponWay.FREIGHT ? "免运" : coupon.getFormatCouponAmount(way));
        // This card uses smaller sizes than the single-column cell: the label gets 20, any text
        // with a dot gets 24, and other text gets 32. For example, "3.5" gets 24 and "20" gets 32.
        if (TextUtils.equals(binding.amountText.getText(), "免运")) {
            binding.amountText.setTextSize(20f);
        } else if (binding.amountText.getText().toString().contains(".")) {
            binding.amountText.setTextSize(24f);
        } else {
            binding.amountText.setTextSize(32f);
        }
    }

    /**
     * Recolours only the TextViews inside contentLayout.
     */
    private void setTextColor(int color) {
        colorTextViews(binding.contentLayout, color);
    }

    // 递归设置所有子TextView的文字颜色
    private void colorTextViews(ViewGroup parent, int color) {
        // The walk is depth-first. TextViews are recoloured, nested ViewGroups are searched, and
        // other views are left as they are.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(color);
            } else if (v instanceof ViewGroup) {
                colorTextViews((ViewGroup) v, color);
            }
        }
    }


}
