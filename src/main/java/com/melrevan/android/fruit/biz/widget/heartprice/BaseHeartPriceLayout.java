/*
 * Shows a good's heart price in a single text view that each subclass supplies through
 * getHeartPriceTv. The container starts GONE and updateHeartPrice makes it visible only for a
 * non-empty, non-zero heart price; otherwise it hides the whole layout again. For goods that
 * FruitGoodBizHandler.is95Zhe accepts, needShowTag chooses between the formatted price and a fixed
 * label, and showHeartPrice always passes false, so that path shows the label.
 */
package com.melrevan.android.fruit.biz.widget.heartprice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.utils.SpannableUtils;

import java.math.BigDecimal;

/**
 * <p>Description  : 心程价基类.</p>
 */
public abstract class BaseHeartPriceLayout extends SuperLinearLayout {

    public BaseHeartPriceLayout(Context context) {
        this(context, null);
    }

    public BaseHeartPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until updateHeartPrice finds a price, so an unbound layout takes no space.
        setVisibility(GONE);
    }

    protected abstract TextView getHeartPriceTv();

    /**
     * 显示心程价.
     */
    public void showHeartPrice(DmFruitGoodBean goodInfo) {
        updateHeartPrice(goodInfo, false);
    }

    /**
     * 更新显示心程价
     */
    protected void updateHeartPrice(DmFruitGoodBean goodInfo, boolean needShowTag) {
        // goodInfo must be non-null, and a non-numeric heart price makes the BigDecimal
        // constructor throw NumberFormatException. compareTo ignores scale, so "0.00" counts as
        // zero here.
        if (!TextUtils.isEmpty(goodInfo.getHeartPrice()) && new BigDecimal(goodInfo.getHeartPrice()).compareTo(BigDecimal.ZERO) != 0) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            String heartPriceStr = PriceUtils.parsePriceStringWithTwoDecimals(goodInfo.getHeartPrice());
            if (FruitGoodBizHandler.is95Zhe(goodInfo)) {
                getHeartPriceTv().setVisibility(VISIBLE);
                getHeartPriceTv().setText(
                        needShowTag ? SpannableUtils.getRichPriceText(String.format("¥%s", heartPriceStr), getHeartPriceTv().getTextSize()) : "心享95折");
            } else if (!TextUtils.isEmpty(heartPriceStr)) {
                // Checks for zero again, this time on the formatted string, which can differ from
                // the raw check above; in that case only the text view is hidden and the container
                // stays visible.
                if (PriceUtils.parseDouble(heartPriceStr) != 0) {
                    getHeartPriceTv().setVisibility(VISIBLE);
                    getHeartPriceTv().setText(
                            SpannableUtils.getRichPriceText(String.format("¥%s", heartPriceStr), getHeartPriceTv().getTextSize()));
                } else {
                    getHeartPriceTv().setVisibility(GONE);
                }
            } else {
                getHeartPriceTv().setVisibility(GONE);
            }
        } else {
            // An empty or zero price hides the container but leaves the text view's own visibility
            // as it was.
            setVisibility(GONE);
        }
    }

}
