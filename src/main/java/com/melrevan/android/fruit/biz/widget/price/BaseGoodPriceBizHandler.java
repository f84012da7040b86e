/*
 * Lays out a good's price area from three views that subclasses supply: a member price text, a
 * struck-through line price and a heart price layout. showPrice is the entry point. It makes the
 * container visible, hides all three children, then calls showSpecialPrice when
 * FruitGoodBizHandler.isEnableSpecialPrice allows it and showNormalPrice otherwise. Both paths can
 * switch the main price to a "¥…起" form with smaller grey parts, but only for goods that are both
 * multi-spec and more-spec, and only after setNeedHandlerGuoQiePriceShow(true). The constructor
 * calls getLayoutId while the subclass is still uninitialised.
 */
package com.melrevan.android.fruit.biz.widget.price;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.utils.SpannableUtils;

/**
 * <p>Description  : 商品价格布局基类.</p>
 */
public abstract class BaseGoodPriceBizHandler<VS extends ViewBinding> extends SuperLinearLayout {

    /**
     * Inflated from getLayoutId in the constructor; the subclass getters read their views from
     * this binding.
     */
    protected VS binding;

    /**
     * 国且1 2 1-sale 这单p 显示起  标志位
     */
    private boolean needHandlerGuoQiePriceShow = false;

    public BaseGoodPriceBizHandler(Context context) {
        this(context, null);
    }

    public BaseGoodPriceBizHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setGravity(Gravity.CENTER_VERTICAL);
        // Runs during super construction, so subclass fields are not yet set; getLayoutId must
        // return a constant.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
    }

    public void setNeedHandlerGuoQiePriceShow(boolean needHandlerGuoQiePriceShow) {
        this.needHandlerGuoQiePriceShow = needHandlerGuoQiePriceShow;
    }

    protected abstract int getLayoutId();

    protected abstract RTextView getLinePriceTv();

    protected abstract BaseHeartPriceLayout getHeartPriceTv();

    protected abstract RTextView getMemberPriceTv();


    /**
     * 显示会员价和心程价.
     */
    private void showNormalPrice(DmFruitGoodBean goodBean) {
        getMemberPriceTv().setVisibility(VISIBLE);
        //先显示会员价
        String memberPriceString = PriceUtils.parsePriceStringWithTwoDecimals(goodBean.getMemberPrice());
        //多规格 1 不起  1- 不是起 两个规格
        boolean memberPriceHandlerKq1Logic = goodBean.isMultiSpecGoods() && goodBean.isMoreSpecGoods() && needHandlerGuoQiePriceShow;
        if (memberPriceHandlerKq1Logic) {
            // Example: if px2dp gives 16 for the member price text size, the ¥ and 起 spans get
            // 12dp.
            float activityPriceTextSize = AppContextHolder.INSTANCE.px2dp((int) getMemberPriceTv().getTextSize()) - 4;
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) activityPriceTextSize, true);
            // Same size as sizeSpan, but it also forces normal weight and color_888888 when drawn.
            AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan((int) activityPriceTextSize, true) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_888888));
                    super.updateDrawState(ds);
                }
            };
            SpannableString ss = SpannableUtils.mapSpannableStringSpan(
                    String.format("¥%s起", memberPriceString),
                    new String[]{"¥", "起"},
                    sizeSpan, bigSizeSpan);
            getMemberPriceTv().setText(ss);
        } else {
            getMemberPriceTv().setText(SpannableUtils.getRichPriceText(String.format("¥%s", memberPriceString), getMemberPriceTv().getTextSize()));
        }

        // 显示心程价
        getHeartPriceTv().setVisibility(VISIBLE);
        // showHeartPrice may hide the layout again right away when the good's heart price is empty
        // or zero.
        getHeartPriceTv().showHeartPrice(goodBean);
    }

    /**
     * 显示特价,会员价作为划线价显示.
     */
    protected final void showSpecialPrice(DmFruitGoodBean goodInfo) {
        // The activity price goes into the member price view, and the real member price moves to
        // the struck line price.
        getMemberPriceTv().setVisibility(VISIBLE);
        String activityPriceString = PriceUtils.parsePriceStringWithTwoDecimals(goodInfo.getActivityPrice());
        //多规格 1 不起  1- 不是起 两个规格
        boolean memberPriceHandlerKq1Logic = goodInfo.isMultiSpecGoods() && goodInfo.isMoreSpecGoods() && needHandlerGuoQiePriceShow;
        if (memberPriceHandlerKq1Logic) {
            // Same "起" styling as in showNormalPrice, applied to the activity price instead.
            float activityPriceTextSize = AppContextHolder.INSTANCE.px2dp((int) getMemberPriceTv().getTextSize()) - 4;
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) activityPriceTextSize, true);
            AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan((int) activityPriceTextSize, true) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_888888));
                    super.updateDrawState(ds);
                }
            };
            SpannableString ss = SpannableUtils.mapSpannableStringSpan(
                    String.format("¥%s起", activityPriceString),
                    new String[]{"¥", "起"},
                    sizeSpan, bigSizeSpan);
            getMemberPriceTv().setText(ss);
        } else {
            getMemberPriceTv().setText(SpannableUtils.getRichPriceText(String.format("¥%s", activityPriceString), getMemberPriceTv().getTextSize()));
        }
        //价格划线,这里显示成了会员价
        getLinePriceTv().setVisibility(VISIBLE);
        String memberPriceString = PriceUtils.parsePriceStringWithTwoDecimals(goodInfo.getMemberPrice());
        getLinePriceTv().setText(SpannableUtils.getRichPriceText(String.format("¥%s", memberPriceString), getLinePriceTv().getTextSize()));
        // setFlags replaces every paint flag, leaving only strike-through and anti-alias.
        getLinePriceTv().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    /**
     * 显示会员价.
     *
     * @param memberPriceString 会员价
     */
    protected final void showMemberPrice(String memberPriceString) {
        // Sets only the member price view and leaves the line price and heart price views as they
        // are.
        memberPriceString = PriceUtils.parsePriceStringWithTwoDecimals(memberPriceString);
        getMemberPriceTv().setText(SpannableUtils.getRichPriceText(String.format("¥%s", memberPriceString), getMemberPriceTv().getTextSize()));
        getMemberPriceTv().setVisibility(VISIBLE);
    }

    /**
     * 显示心程价和划线的会员价.
     */
    protected final void showHeartAndLinePrice(DmFruitGoodBean goodInfo) {
        // Leaves the member price view untouched; the member price appears only as the struck line
        // price.
        getHeartPriceTv().setVisibility(VISIBLE);
        getHeartPriceTv().showHeartPrice(goodInfo);

        String memberPriceString = PriceUtils.parsePriceStringWithTwoDecimals(goodInfo.getMemberPrice());
        getLinePriceTv().setText(SpannableUtils.getRichPriceText(String.format("¥%s", memberPriceString), getLinePriceTv().getTextSize()));
        // delete line
        getLinePriceTv().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        getLinePriceTv().setVisibility(VISIBLE);
    }


    public void showPrice(DmFruitGoodBean goodInfo) {
        if (getVisibility() == GONE) {
            // 如果第一次显示,现设置显示状态.
            setVisibility(VISIBLE);
        }
        // 不管什么置隐藏.
        getHeartPriceTv().setVisibility(GONE);
        // All three children are reset before each render, so a struck line price left from a
        // special-price good does not linger on a normal-price good.
        getLinePriceTv().setVisibility(GONE);
        getMemberPriceTv().setVisibility(GONE);

        // Exactly one of the two paths runs, and each one turns visible only the views it fills.
        if (FruitGoodBizHandler.isEnableSpecialPrice(goodInfo)) {
            showSpecialPrice(goodInfo);
        } else {
            showNormalPrice(goodInfo);
        }
    }


}
