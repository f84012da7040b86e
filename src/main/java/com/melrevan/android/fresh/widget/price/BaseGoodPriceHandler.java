/*
 * Base for price views that inflate a layout chosen by a subclass into themselves and show a
 * good's prices in one of several styles. Subclasses supply the layout id and four views: the
 * struck line price, the member price, the heart-price layout and the VIP-only price. The base
 * reads and writes only those views. showDmFreshPrice is the entry point: it hides all four, then
 * picks exactly one display branch from the good's flags, so each call starts clean whatever the
 * previous good showed.
 */
package com.melrevan.android.fresh.widget.price;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;

public abstract class BaseGoodPriceHandler<VS extends ViewBinding> extends RelativeLayout {

    /**
     * Assigned in the constructor; the subclass view getters read it, so they work only once
     * construction has finished.
     */
    protected VS binding;

    public BaseGoodPriceHandler(Context context) {
        this(context, null);
    }

    public BaseGoodPriceHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutId runs inside this superclass constructor, before subclass field initialisers,
        // so implementations must not depend on subclass fields; the inflated layout is attached
        // to this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
    }

    protected abstract int getLayoutId();

    /**
     * 会员价
     */
    protected void showMemberPrice(DmFreshGoodBean dmFreshGoodBean) {
        String memberPrice = String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(dmFreshGoodBean.getMemberPrice()));
        getMemberPriceView().setVisibility(VISIBLE);
        getMemberPriceView().setText(memberPrice);
    }

    /**
     * 爱心价及划线会员价
     */
    protected void showHeartPriceWithLinePrice(DmFreshGoodBean dmFreshGoodBean) {
        // 展示爱心价
        getVipPriceView().setVisibility(VISIBLE);
        getVipPriceView().showHeartPrice(dmFreshGoodBean);
        // 显示地板价
        getLinePriceView().setVisibility(VISIBLE);
        getLinePriceView().setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(dmFreshGoodBean.getMemberPrice())));
        // setFlags replaces the paint's whole flag set, so anti-aliasing is set again alongside
        // strike-through.
        getLinePriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 展示规格促销价
     */
    protected void showActivityPrice(DmFreshGoodBean dmFreshGoodBean) {

        getMemberPriceView().setVisibility(VISIBLE);
        // These amounts go through NumberUtils.Amount.parse, not PriceUtils as in the other
        // branches; the activity price is the main figure and the member price is struck through
        // beside it.
        getMemberPriceView().setText(String.format("¥%s", NumberUtils.Amount.parse(dmFreshGoodBean.getActivityPrice())));
        getLinePriceView().setVisibility(VISIBLE);
        getLinePriceView().setText(String.format("¥%s", NumberUtils.Amount.parse(dmFreshGoodBean.getMemberPrice())));
        getLinePriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * 仅vip可购
     */
    protected void showVipOnlyPrice(DmFreshGoodBean dmFreshGoodBean) {

        // 展示爱心价
        getVipPriceView().setVisibility(VISIBLE);
        getVipPriceView().showHeartPrice(dmFreshGoodBean);

        getVipPriceOnlyView().setVisibility(VISIBLE);
        getVipPriceOnlyView().setText(SpannableUtils.getRichPriceText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(dmFreshGoodBean.getHeartPrice())), getVipPriceOnlyView().getTextSize()));
    }

    /**
     * 会员价和vip价
     */
    protected void showMemberAndVipPrice(DmFreshGoodBean dmFreshGoodBean) {
        // The heart-price layout is always shown; the member price view stays hidden from the
        // reset in showDmFreshPrice when the member price is null or empty.
        getVipPriceView().setVisibility(VISIBLE);
        // 会员价
        if (!TextUtils.isEmpty(dmFreshGoodBean.getMemberPrice())) {
            getMemberPriceView().setVisibility(VISIBLE);
            getMemberPriceView().setText(SpannableUtils.getRichPriceText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(dmFreshGoodBean.getMemberPrice())), getMemberPriceView().getTextSize()));
        }
        // 爱心价
        getVipPriceView().showHeartPrice(dmFreshGoodBean);
    }

    public abstract RTextView getLinePriceView();

    public abstract RTextView getMemberPriceView();

    public abstract BaseHeartPriceLayout getVipPriceView();

    public abstract RTextView getVipPriceOnlyView();

    /**
     * Branch order sets priority: a gift wins even if it also has a special price or is VIP-only,
     * and the final else covers every good that matches none of the three checks.
     */
    public void showDmFreshPrice(DmFreshGoodBean goodBean) {
        // 规格价格
        // 初始化全部隐藏
        getLinePriceView().setVisibility(GONE);
        getMemberPriceView().setVisibility(GONE);
        getVipPriceView().setVisibility(GONE);
        getVipPriceOnlyView().setVisibility(GONE);
        if (goodBean.isGift()) {//赠品
            getMemberPriceView().setVisibility(VISIBLE);
            // A gift always shows zero as its main price; for example, a member price of "12.5"
            // gives ¥0 with the formatted member price struck through next to it.
            getMemberPriceView().setText(SpannableUtils.getRichPriceText(String.format("¥%s", "0"), getMemberPriceView().getTextSize()));
            // 显示地板价
            getLinePriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The strike-through is set above in every case, but the line price view becomes
            // visible only when a member price exists.
            if (!TextUtils.isEmpty(goodBean.getMemberPrice())) {
                getLinePriceView().setVisibility(VISIBLE);
                getLinePriceView().setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(goodBean.getMemberPrice())));
            }
        } else if (FreshGoodBizHandler.isEnableSpecialPrice(goodBean)) {
            //规格促销价
            // 规格显示促销价
            showActivityPrice(goodBean);
        } else if (goodBean.isVipCanBuyOnly()) {
            //只有vip用户可购买
            showVipOnlyPrice(goodBean);
        } else {
            showMemberAndVipPrice(goodBean);
        }
    }
}
