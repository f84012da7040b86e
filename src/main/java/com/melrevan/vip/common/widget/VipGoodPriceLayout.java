/*
 * A price block for goods cells that inflates its own child layout and chooses, on each call,
 * which price views to show. updatePrice picks one of three modes: a special activity price with a
 * struck-through bid price, a vip-only price shown alone, or a normal mode. In normal mode the
 * current price and the enjoy price each appear only when their parsed value passes a threshold.
 * Every path sets the visibility of all four price views, so reusing the block for another good
 * leaves no stale visibility behind.
 */
package com.melrevan.vip.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.common.widget.good.FullGiftLabelView;

import java.math.BigDecimal;

/**
 * Still used by both goods list holders.
 */
@Deprecated
public class VipGoodPriceLayout extends RelativeLayout {
    private LayoutInflater layoutInflater;
    private TextView nowPriceTv;
    private TextView enjoyPriceTv;
    private TextView enjoyPriceOnlyTv;
    private TextView linePriceTv;
    private LinearLayout vipOnlyLayout;

    public VipGoodPriceLayout(Context context) {
        this(context, null);
    }

    public VipGoodPriceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipGoodPriceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        layoutInflater = LayoutInflater.from(context);

        initViews();
    }

    private void initViews() {
        // Inflates with this view as the attached parent, so the children become this
        // RelativeLayout's content and the findViewById calls below resolve against them.
        layoutInflater.inflate(R.layout.include_vip_good_price_layout_half, this);
        nowPriceTv = (TextView) findViewById(R.id.tv_goods_detail_now_price);
        enjoyPriceTv = (TextView) findViewById(R.id.tv_goods_dec_heart_enjoy_price);
        enjoyPriceOnlyTv = (TextView) findViewById(R.id.tv_goods_dec_heart_enjoy_price_only);
        linePriceTv = (TextView) findViewById(R.id.tv_line_price);
        vipOnlyLayout = (LinearLayout) findViewById(R.id.ll_vip_only);

    }

    /**
     * Public entry that only delegates; all the decisions live in updatePrice.
     */
    public void setPriceForComposite(String nowPrice, String enjoyPrice, boolean vipOnlyPrice, Good good) {
        updatePrice(nowPrice, enjoyPrice, vipOnlyPrice, good);
    }

    private void updatePrice(String nowPrice, String enjoyPrice, boolean vipOnlyPrice, Good good) {
        // The special price overrides the arguments. nowPrice, enjoyPrice and vipOnlyPrice are
        // ignored, and the shown prices come from the good's activityPrice and bidPrice.
        if (FullGiftLabelView.isEnableSpecialPrice(good)) {
            nowPriceTv.setVisibility(View.VISIBLE);
            enjoyPriceTv.setVisibility(View.GONE);
            vipOnlyLayout.setVisibility(View.GONE);
            linePriceTv.setVisibility(View.VISIBLE);
            nowPriceTv.setText(
                    PhoneUtils.getRichPriceText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(good.activityPrice)), nowPriceTv.getTextSize())
            );
            linePriceTv.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(good.bidPrice)));
            // setFlags replaces the paint's whole flag set, keeping anti-aliasing and adding
            // strike-through.
            linePriceTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (vipOnlyPrice) {
            linePriceTv.setVisibility(View.GONE);
            nowPriceTv.setVisibility(View.GONE);
            enjoyPriceTv.setVisibility(View.GONE);
            vipOnlyLayout.setVisibility(View.VISIBLE);
            enjoyPriceOnlyTv.setText(
                    PhoneUtils.getRichPriceText(
                            String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(enjoyPrice)),
                            enjoyPriceOnlyTv.getTextSize())
            );
        } else {
            // A now price hides only when it is below zero, while an enjoy price hides when it is
            // zero or below. For example, nowPrice "0" with enjoyPrice "0" shows only the now
            // price. -1 is passed as parseDouble's fallback, so text it cannot parse counts as
            // negative and hides.
            boolean hideNowPrice = new BigDecimal(PriceUtils.parseDouble(nowPrice, -1)).compareTo(new BigDecimal(0)) < 0;
            boolean hideEnjoyPrice = new BigDecimal(PriceUtils.parseDouble(enjoyPrice, -1)).compareTo(new BigDecimal(0)) <= 0;
            linePriceTv.setVisibility(View.GONE);
            // With no now price, a positive enjoy price moves into the vip-only layout instead of
            // the regular enjoy view.
            if (hideNowPrice) {
                nowPriceTv.setVisibility(View.GONE);
                enjoyPriceTv.setVisibility(View.GONE);

                if (hideEnjoyPrice) {
                    vipOnlyLayout.setVisibility(View.GONE);
                } else {
                    vipOnlyLayout.setVisibility(View.VISIBLE);
                    enjoyPriceOnlyTv.setText(
                            PhoneUtils.getRichPriceText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(enjoyPrice)),
                                    enjoyPriceOnlyTv.getTextSize())
                    );
                }
            } else {
                nowPriceTv.setVisibility(View.VISIBLE);
                nowPriceTv.setText(
                        PhoneUtils.getRichPriceText(
                                String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(nowPrice)),
                                nowPriceTv.getTextSize())
                );
                if (hideEnjoyPrice) {
                    enjoyPriceTv.setVisibility(View.GONE);
                } else {
                    // The enjoy price here is plain formatted text, not the rich text used for the
                    // main price.
                    enjoyPriceTv.setVisibility(View.VISIBLE);
                    enjoyPriceTv.setText(
                            String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(enjoyPrice))
                    );
                }

                // The vip-only layout is hidden whenever the now price is shown.
                vipOnlyLayout.setVisibility(View.GONE);
            }
        }
    }
}
