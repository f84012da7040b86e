/*
 * Base class for heart-price badges. The container starts hidden and is shown only when the good
 * carries a nonzero heart price. Subclasses supply the TextView, and updateHeartPrice picks its
 * text: a plain label for vip-only goods in list mode, a 95%-off label or the price for 95-off
 * goods, and otherwise "¥" plus the formatted price.
 */
package com.melrevan.android.fresh.widget.heartprice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.math.BigDecimal;

public abstract class BaseHeartPriceLayout extends SuperLinearLayout {

    public BaseHeartPriceLayout(Context context) {
        this(context, null);
    }

    public BaseHeartPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starting GONE means nothing shows until updateHeartPrice finds a usable price.
        setVisibility(View.GONE);
    }

    /**
     * Called several times during each update, so implementations should return the same
     * already-inflated view.
     */
    public abstract TextView getHeartPriceTv();

    /**
     * 以列表样式显示心享价
     *
     * @param item 商品信息
     */
    public void showHeartPrice(DmFreshGoodBean item) {
        updateHeartPrice(item, false);
    }


    /**
     * 更新心享价
     *
     * @param item 商品
     */
    protected void updateHeartPrice(DmFreshGoodBean item, boolean isForDetail) {
        // Requires a non-null item.
        String heartPrice = item.getHeartPrice();
        // BigDecimal.compareTo ignores scale, so "0" and "0.00" both count as zero and hide the
        // badge.
        if (TextUtils.isEmpty(heartPrice) || new BigDecimal(heartPrice).compareTo(BigDecimal.ZERO) == 0) {
            setVisibility(View.GONE);
            return;
        }
        // Only the container is shown here; each branch below sets the text view's own visibility.
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
        if (!isForDetail) {
            //仅vip可购的商品在列表中只显示文字，不显示价格
            if(item.isVipCanBuyOnly()){
                getHeartPriceTv().setVisibility(View.VISIBLE);
                getHeartPriceTv().setText("心享价");
                return;
            }
        }
        String showHeartPrice = PriceUtils.parsePriceStringWithTwoDecimals(heartPrice);
        // For 95-off goods, the detail view shows "¥" plus the price, while the list shows the
        // fixed "心享95折" text.
        if (FreshGoodBizHandler.is95Zhe(item)) {
            getHeartPriceTv().setVisibility(View.VISIBLE);
            getHeartPriceTv().setText(isForDetail ? String.format("¥%s", showHeartPrice) : "心享95折");
        } else {
            getHeartPriceTv().setVisibility(View.VISIBLE);
            // The text view is shown first and then hidden again if the formatted price is empty
            // or parses to zero.
            if (TextUtils.isEmpty(showHeartPrice) || PriceUtils.parseDouble(showHeartPrice) == 0) {
                getHeartPriceTv().setVisibility(View.GONE);
            } else {
                getHeartPriceTv().setText(String.format("¥%s", showHeartPrice));
            }
        }
    }
}
