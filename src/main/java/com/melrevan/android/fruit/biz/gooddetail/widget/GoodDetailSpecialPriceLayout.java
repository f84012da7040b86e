/*
 * Vertical special-price block for the goods detail page, built on the shared price handler.
 * super.showPrice renders the prices through the three view getters. This class then adds a
 * purchase-limit tip and a low-stock tip.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailSpecialVerticalBinding;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.ui.text.RTextView;

public class GoodDetailSpecialPriceLayout extends BaseGoodPriceBizHandler<FbLayoutGoodDetailSpecialVerticalBinding> {

    public GoodDetailSpecialPriceLayout(Context context) {
        super(context);
    }

    public GoodDetailSpecialPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_good_detail_special_vertical;
    }

    @Override
    public void showPrice(DmFruitGoodBean good) {
        super.showPrice(good);

        // The effective-order count takes priority over the purchase limit, and a value of "0"
        // counts as no limit. For example, effect "3" with limit "5" shows 限购3件. Effect "0" with
        // limit "5" shows 限购5件, but only for non-B2C goods that are neither sold out nor off
        // shelf.
        boolean cond1 = !TextUtils.isEmpty(good.getEffectOrderGoodsNumber())
                && !"0".equals(good.getEffectOrderGoodsNumber());

        boolean cond2 = !TextUtils.isEmpty(good.getPurchaseLimit())
                && !"0".equals(good.getPurchaseLimit())
                && !good.isB2c()
                && !good.isSellOutOrDownShelves();
        if (cond1) {
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(String.format("限购%s件", good.getEffectOrderGoodsNumber()));
        } else if (cond2) {
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(String.format("限购%s件", good.getPurchaseLimit()));
        } else {
            binding.tvTips.setVisibility(View.GONE);
        }

        // B2C不显示
        if (!good.isB2c() && !good.isSellOutOrDownShelves()) {
            // Stock falls back to -1 when it can't be parsed, so missing or non-numeric text fails
            // the check. Only 1 to 10 pieces show the tip: "8" shows 仅剩8件, while "11" or "abc"
            // hides it.
            if (good.isStockShow()
                    && NumberUtils.Standard.parseInt(good.getStockNum(), -1) > 0
                    && NumberUtils.Standard.parseInt(good.getStockNum(), -1) <= 10) {
                binding.tvStockTips.setText(String.format("仅剩%s件", good.getStockNum()));
                binding.tvStockTips.setVisibility(View.VISIBLE);
            } else {
                binding.tvStockTips.setVisibility(View.GONE);
            }
        } else {
            // B2C goods, and goods that are sold out or off shelf, always hide the stock tip.
            binding.tvStockTips.setVisibility(View.GONE);
        }
    }

    /**
     * These getters give the base handler this layout's line-price, heart-price and member-price
     * views.
     */
    @Override
    protected RTextView getLinePriceTv() {
        return binding.tvLinePrice;
    }

    @Override
    protected BaseHeartPriceLayout getHeartPriceTv() {
        return binding.heartPriceLayout;
    }

    @Override
    protected RTextView getMemberPriceTv() {
        return binding.tvMemberPrice;
    }
}
