/*
 * Shows a row of small labels for a good: an activity-price view, a coupon marker, the full-gift
 * name, a stock/limit view, a pickup date and a sales count, each shown or hidden again on every
 * showGiftLabel call. isEnableSpecialPrice decides the price label from the login service's user
 * state and the good's prices. After all labels are set, a final pass over the inflated root's
 * children keeps at most maxVisibleCount of them visible, in child order.
 */
package com.melrevan.vip.common.widget.good;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.service.login.UserService;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.vegetables.FullGiftLabelBean;
import com.melrevan.android.vegetables.biz.databinding.FullGiftLabelBinding;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;

import java.math.BigDecimal;

/**
 * 满赠展示View，显示赠品及活动价
 */
@Deprecated
public class FullGiftLabelView extends LinearLayout {

    /**
     * Cap used by the pass at the end of showGiftLabel, which hides every visible child beyond
     * this many.
     */
    private int maxVisibleCount = 3;


    private FullGiftLabelBinding binding;

    public FullGiftLabelView(Context context) {
        this(context, null);
    }

    public FullGiftLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding is created once here, and showGiftLabel uses it without a null check, so
        // both constructors reach this line through the this(...) chain.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_view_full_gift_label, this, true);
    }


    /**
     * 判断是否走特殊价格
     * @return 是否显示活动价
     */
    public static boolean isEnableSpecialPrice(Good good) {
        UserService service = ServiceLocator.service(UserService.class);
        boolean isUserLogin = service.isUserLogin();
        // A logged-out user never counts as VIP; a logged-in user counts as VIP unless the service
        // reports a normal VIP.
        boolean isUserVip = isUserLogin && !service.isUserNormalVip();
        return isActivityPriceLower(good, isUserVip);
    }

    private static boolean isActivityPriceLower(Good good, boolean userIsVip) {
        if (!TextUtils.isEmpty(good.getActivityPrice())) {
            // The base price is the VIP price for a VIP user who has one, otherwise the bid price;
            // e.g. activity "9.9" against bid "12" compares lower and returns true. A non-numeric
            // price string makes the BigDecimal constructor throw NumberFormatException.
            String match = userIsVip && !TextUtils.isEmpty(good.vipPrice) ? good.vipPrice : good.getBidPrice();
            return TextUtils.isEmpty(good.getActivityPrice()) || new BigDecimal(good.getActivityPrice()).compareTo(new BigDecimal(match)) < 0;
        }
        return false;
    }

    public void showGiftLabel(FullGiftLabelBean.FullGift gift, boolean supportCoupon, String residualEffectNum, String stockNum, boolean stockShow, String salesInfo, String takeDate, Good good) {
        if (isEnableSpecialPrice(good) && !good.isGift()) {// 走活动价
            binding.specialPriceView.setVisibility(View.VISIBLE);
            binding.specialPriceView.showSpecialPrice(good.getActivityPrice(), good.getEffectOrderGoodsNumber());
            // With the activity price on show, the remaining purchase limit is cleared, so the
            // stock-limit view below receives an empty value.
            residualEffectNum = "";
        } else {
            binding.specialPriceView.setVisibility(View.GONE);
        }

        // Visible when the flag is true; bindGood in the layout passes true for presale goods or
        // goods whose coupon flag is "N".
        binding.noCouponView.setVisibility(supportCoupon ? View.VISIBLE : View.GONE);
        if (gift == null) {
            binding.giftNameView.setVisibility(View.GONE);
        } else {
            String text = gift.getName();
            if (TextUtils.isEmpty(text)) {
                binding.giftNameView.setVisibility(View.GONE);
            } else {
                if (binding.giftNameView.getVisibility() == View.GONE) {
                    binding.giftNameView.setVisibility(View.VISIBLE);
                }
                binding.giftNameView.setText(text);
            }
        }

        binding.stockLimitView.showText(residualEffectNum, stockNum, stockShow);

        binding.takeDateView.setVisibility(TextUtils.isEmpty(takeDate) ? View.GONE : View.VISIBLE);
        binding.takeDateView.setText(takeDate);

        binding.saleCountView.setVisibility(TextUtils.isEmpty(salesInfo) ? View.GONE : View.VISIBLE);
        binding.saleCountView.setText(salesInfo);

        // count holds the visible children seen so far and never goes down, so once it passes the
        // cap every later visible child is hidden; e.g. children V,V,G,V,V give counts 1,2,2,3,4
        // and only the fifth is hidden.
        int count = 0;
        ViewGroup viewGroup = (ViewGroup) binding.getRoot();
        for (int i = 0; i < viewGroup.getChildCount(); i++){
            View view = viewGroup.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                count++;
            }
            if (count > maxVisibleCount) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
