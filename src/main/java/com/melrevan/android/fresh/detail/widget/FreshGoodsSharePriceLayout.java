/*
 * Shows the price on the share card using the shared price-handler base class, bound to a share
 * layout with a main price view and a struck-through line price. The share layout has no VIP price
 * views, so both getters return null. showDmFreshPrice picks a branch: gifts show ¥0 and the
 * member price struck through; other goods show the special activity price first, then the
 * VIP-only heart price, then the plain member price. Each branch builds a "¥" string in which the
 * number is the part passed for the 26-dip size span.
 */
package com.melrevan.android.fresh.detail.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPShareGoodsPriceLayoutBinding;

/**
 *
 * 分享-商品价格展示.
 *
 */
public class FreshGoodsSharePriceLayout extends BaseGoodPriceHandler<GpfPShareGoodsPriceLayoutBinding> {

    public FreshGoodsSharePriceLayout(final Context context) {
        this(context, null);
    }

    public FreshGoodsSharePriceLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_share_goods_price_layout;
    }


    @Override
    public RTextView getMemberPriceView() {
        return binding.tvMemberPrice;
    }

    /**
     * No VIP price views exist in this layout, so these getters return null and callers must not
     * rely on them here.
     */
    @Override
    public BaseHeartPriceLayout getVipPriceView() {
        return null;
    }

    @Override
    public RTextView getLinePriceView() {
        return binding.tvLinePrice;
    }

    @Override
    public RTextView getVipPriceOnlyView() {
        return null;
    }


    @Override
    public void showDmFreshPrice(DmFreshGoodBean dmFreshGoodBean) {
        if (dmFreshGoodBean.isGift()) {
            getMemberPriceView().setVisibility(VISIBLE);
            // Gifts always show ¥0, with "0" as the part passed for enlarging, whatever price
            // fields the bean has.
            SpannableString spannableString = SpannableUtils.mapSpannableStringSpan("¥0", new String[]{"0"}, new AbsoluteSizeSpan(26, true));
            getMemberPriceView().setText(spannableString);
            getLinePriceView().getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            // The line price is shown only when a member price exists; otherwise its visibility is
            // left as it was.
            if (!TextUtils.isEmpty(dmFreshGoodBean.getMemberPrice())) {
                getLinePriceView().setVisibility(VISIBLE);
                getLinePriceView().setText(String.format("¥%s", NumberUtils.Amount.parse(dmFreshGoodBean.getMemberPrice()).toString()));
            }
        } else {
            // 判断是否有特价优惠优先展示活动优惠价格
            if (FreshGoodBizHandler.isEnableSpecialPrice(dmFreshGoodBean)) {
                showActivityPrice(dmFreshGoodBean);
            } else if (dmFreshGoodBean.isVipCanBuyOnly()) {// 判断商品是否是仅心价购买
                showVipOnlyPrice(dmFreshGoodBean);
            } else {
                showMemberAndVipPrice(dmFreshGoodBean);
            }
        }
    }

    @Override
    protected void showActivityPrice(final DmFreshGoodBean data) {
        getMemberPriceView().setVisibility(VISIBLE);
        // The activity price is parsed to an Amount and its string is both the displayed number
        // and the part to enlarge.
        String importPrice = NumberUtils.Amount.parse(data.getActivityPrice()).toString();
        SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(String.format("¥%s", importPrice), new String[]{importPrice}, new AbsoluteSizeSpan(26, true));
        getMemberPriceView().setText(spannableString);

        getLinePriceView().setVisibility(VISIBLE);
        // Here %s calls the Amount's toString itself, the same string that other branches get from
        // an explicit call.
        getLinePriceView().setText(String.format("¥%s", NumberUtils.Amount.parse(data.getMemberPrice())));
        getLinePriceView().getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void showVipOnlyPrice(final DmFreshGoodBean data) {
        // With no heart price, VIP-only goods fall back to the member price display.
        if (!TextUtils.isEmpty(data.getHeartPrice())) {
            getMemberPriceView().setVisibility(VISIBLE);
            String importPrice = NumberUtils.Amount.parse(data.getHeartPrice()).toString();
            SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(String.format("¥%s", importPrice), new String[]{importPrice}, new AbsoluteSizeSpan(26, true));
            getMemberPriceView().setText(spannableString);
        } else {
            showMemberAndVipPrice(data);
        }

    }

    @Override
    protected void showMemberAndVipPrice(final DmFreshGoodBean data) {
        if (!TextUtils.isEmpty(data.getMemberPrice())) {
            getMemberPriceView().setVisibility(VISIBLE);
            String importPrice = NumberUtils.Amount.parse(data.getMemberPrice()).toString();
            SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(String.format("¥%s", importPrice), new String[]{importPrice}, new AbsoluteSizeSpan(26, true));
            getMemberPriceView().setText(spannableString);
        } else {
            // With no member price the main price view is hidden; this method never touches the
            // line price view.
            getMemberPriceView().setVisibility(GONE);
        }
    }
}
