/*
 * A LinearLayout that inflates its coupon card layout into itself and, through showCoupon, fills
 * that card from one CouponCommon. Login state and the receive flag decide the corner icon and the
 * action text. Expiry decides text colours, the icon image and the content background. The coupon
 * way decides which tag shows and what the amount text says, and that text in turn picks its own
 * font size. The binding is created in the constructor, so showCoupon can be called on any
 * constructed cell and may be called again to reuse the card.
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
import com.melrevan.android.fruit.biz.databinding.FbItemCouponListHomeBinding;
import com.melrevan.android.framework.api.AppContextHolder;

public class HomeCouponCell extends LinearLayout {

    private FbItemCouponListHomeBinding binding;

    public HomeCouponCell(Context context) {
        this(context, null);
    }

    public HomeCouponCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout's root becomes a child of this cell. The
        // binding is kept so that showCoupon can reach the card's views by id.
        binding = DataBindingUtil.inflate(inflater, R.layout.fb_item_coupon_list_home, this, true);
    }

    public void showCoupon(CouponCommon coupon, boolean receive) {
        // Only EXPIRED from getRealCouponStatus counts as expired; every other status is drawn in
        // the active style.
        boolean isExpire = coupon.getRealCouponStatus() == ECouponStatus.EXPIRED;
        UserService userService = ServiceLocator.service(UserService.class);
        // The icon shows only when a user is logged in and receive is false. For example, a
        // logged-in user with receive true gets GONE, and a logged-out user always gets GONE.
        binding.couponIcon.setVisibility(userService.isUserLogin() && !receive ? View.VISIBLE : View.GONE);
        // Login is checked first, so a logged-out user sees the login prompt even for an expired
        // coupon. Expiry is checked only after that, choosing between the expired text and the
        // browse text.
        binding.actionText.setText(!userService.isUserLogin() ? "去登录" : isExpire ? "已过期" : "去逛逛");
        // The drawable depends on expiry alone and is set even when the icon was just hidden.
        binding.couponIcon.setImageDrawable(isExpire
                ? AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_home_new_user_coupon_expired)
                : AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_home_new_user_coupon_receive));
        binding.couponName.setText(coupon.getCouponName());
        binding.limitText.setText(coupon.getLimitValueStr());
        // The expired style paints both the content and hint sections the same gray. The active
        // style gives the two sections different colours.
        if (isExpire) {
            setTextColor(getResources().getColor(R.color.color_686868));
            setHintTextColor(getResources().getColor(R.color.color_686868));
            binding.contentLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_home_new_user_coupon_bg_gray));
        } else {
            setTextColor(getResources().getColor(R.color.color_fe422d));
            setHintTextColor(getResources().getColor(R.color.color_B94400));
            binding.contentLayout.setBackground(AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_home_new_user_coupon_bg_nor));
        }
        // A null or any other way falls through the == checks into the last branch and hides both
        // tags.
        ECouponWay way = coupon.getCouponWay();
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
        // FREIGHT shows a fixed free-delivery label instead of a formatted amount; every other way
        // is formatted by the coupon itself.
        binding.amountText.setText(way == ECouponWay.FREIGHT ? "免运" : coupon.getFormatCouponAmount(way));
        // The size is chosen from the text actually shown: the freight label gets 26, any text
        // containing a dot gets 24, and all other text gets 36. For example, "5.5" gets 24 and
        // "10" gets 36.
        if (TextUtils.equals(binding.amountText.getText(), "免运")) {
            binding.amountText.setTextSize(26f);
        } else if (binding.amountText.getText().toString().contains(".")) {
            binding.amountText.setTextSize(24f);
        } else {
            binding.amountText.setTextSize(36f);
        }
    }

    /**
     * Colours only the TextViews under contentLayout, not the cell itself.
     */
    private void setTextColor(int color) {
        colorTextViews(binding.contentLayout, color);
    }

    /**
     * Colours only the TextViews under hintLayout, which keeps it apart from the content section.
     */
    private void setHintTextColor(int color) {
        colorTextViews(binding.hintLayout, color);
    }

    // 递归设置所有子TextView的文字颜色
    private void colorTextViews(ViewGroup parent, int color) {
        // The walk is depth-first. A TextView is recoloured and not descended into, a nested
        // ViewGroup is searched, and other views such as images are skipped. An empty parent does
        // nothing.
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
