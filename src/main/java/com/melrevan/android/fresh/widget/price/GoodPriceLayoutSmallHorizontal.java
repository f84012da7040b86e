/*
 * Compact horizontal price view. The base handler drives the member, line, heart and VIP-only
 * views from this binding, and a small special-price badge is toggled after each price update.
 */
package com.melrevan.android.fresh.widget.price;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfWidgetGoodpriceLayoutSmallHorizontalBinding;

public class GoodPriceLayoutSmallHorizontal extends BaseGoodPriceHandler<GpfWidgetGoodpriceLayoutSmallHorizontalBinding> {

    public GoodPriceLayoutSmallHorizontal(Context context) {
        this(context, null);
    }

    public GoodPriceLayoutSmallHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_widget_goodprice_layout_small_horizontal;
    }

    @Override
    public void showDmFreshPrice(DmFreshGoodBean goodBean) {
        // Delegates with the badge disabled, so this overload always leaves the small badge
        // hidden.
        showDmFreshPrice(goodBean, false);
    }

    public void showDmFreshPrice(DmFreshGoodBean goodBean, boolean enableShowSpecialPrice) {
        // The base call resets and fills the price views first; the badge is decided separately
        // and does not change which price branch ran.
        super.showDmFreshPrice(goodBean);
        // Both the caller's flag and the good's special-price check must hold; otherwise hide() is
        // called, which clears a badge shown for an earlier good.
        if (enableShowSpecialPrice && FreshGoodBizHandler.isEnableSpecialPrice(goodBean)) {
            // 规格显示特价商品
            binding.layoutSpecialPriceSmall.showSpecialPrice(goodBean.getActivityPrice(), goodBean.getEffectOrderGoodsNumber());
        } else {
            binding.layoutSpecialPriceSmall.hide();
        }
    }

    @Override
    public RTextView getMemberPriceView() {
        return binding.tvMemberPrice;
    }

    @Override
    public BaseHeartPriceLayout getVipPriceView() {
        return binding.layoutHeartPriceSmall;
    }

    @Override
    public RTextView getLinePriceView() {
        return binding.tvLinePrice;
    }

    @Override
    public RTextView getVipPriceOnlyView() {
        return binding.tvVipPriceOnly;
    }

}
