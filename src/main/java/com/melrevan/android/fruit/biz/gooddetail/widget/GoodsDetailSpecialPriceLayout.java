/*
 * Shows the special-price countdown on the goods detail page, built on HMSStoreSpecialTime with a
 * data-binding layout. The overrides give the base class the layout id and the hour, minute and
 * second text views it uses. setExpTime changes visibility for a missing expiry time. showPrice
 * passes the good on to the bound price layout.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsDetailSpecialPriceBinding;
import com.melrevan.android.fruit.biz.widget.timer.HMSStoreSpecialTime;

/**
 * 详情特惠的倒计时
 */
public class GoodsDetailSpecialPriceLayout extends HMSStoreSpecialTime<FbLayoutGoodsDetailSpecialPriceBinding> {
    public GoodsDetailSpecialPriceLayout(Context context) {
        this(context, null);
    }

    public GoodsDetailSpecialPriceLayout(Context context, AttributeSet attrs) {
        // The view starts as GONE, so it stays hidden until a caller or the base class makes it
        // visible.
        super(context, attrs);
        //默认隐藏
        setVisibility(GONE);
    }

    @Override public void setExpTime(String startTime, String expTime, String nowTime) {
        super.setExpTime(startTime, expTime, nowTime);
        // This runs after super, so it overrides any visibility the base class set. An empty or
        // null expTime makes the view VISIBLE but leaves the countdown INVISIBLE, so the countdown
        // still takes up its space.
        if (TextUtils.isEmpty(expTime)) {
            //如果没有过期时间，时分秒布局占位置，但显示不可见
            setVisibility(VISIBLE);
            binding.countDownLayout.setVisibility(INVISIBLE);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.fb_layout_goods_detail_special_price;
    }

    @Override protected TextView getHourTextView() {
        return binding.hourTv;
    }

    @Override protected TextView getMinTextView() {
        return binding.minTv;
    }

    @Override protected TextView getSecTextView() {
        return binding.secTv;
    }

    /**
     * The price comes from the bound priceLayout and does not depend on the countdown state.
     */
    public void showPrice(DmFruitGoodBean fruitGoodBean) {
        binding.priceLayout.showPrice(fruitGoodBean);
    }
}
