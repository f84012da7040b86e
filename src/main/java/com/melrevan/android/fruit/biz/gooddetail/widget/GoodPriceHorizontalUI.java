/*
 * Horizontal price row on the goods detail page. After the base handler renders the prices through
 * the three getters, showPrice toggles a new-customer tag, a special-price block and a stock tip.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodPriceHorizontalBinding;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.ui.text.RTextView;

/**
 * 横向价格样式布局
 */
public class GoodPriceHorizontalUI extends BaseGoodPriceBizHandler<FbLayoutGoodPriceHorizontalBinding> {

    /**
     * Only the attribute-set constructor exists, so this view is built by layout inflation.
     */
    public GoodPriceHorizontalUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_good_price_horizontal;
    }

    @Override
    public void showPrice(DmFruitGoodBean good) {
        super.showPrice(good);

        binding.newCustomerTag.setVisibility(good.isNewCustomerAvailable() ? View.VISIBLE : View.GONE);

        // When FruitGoodBizHandler allows a special price, the block shows the activity price
        // together with the effective order count. Otherwise the block hides.
        if (FruitGoodBizHandler.isEnableSpecialPrice(good)) {
            binding.specialPriceLayout.showSpecialPrice(good.getActivityPrice(),
                    good.getEffectOrderGoodsNumber());
        } else {
            binding.specialPriceLayout.hide();
        }

        // The tip text comes ready-made from the handler. An empty result hides the tip even for
        // non-B2C goods that are still on sale.
        String stockNumberTips = FruitGoodBizHandler.getStockNumberTips(good);

        // B2C不显示
        if (!good.isB2c() && !good.isSellOutOrDownShelves() && !TextUtils.isEmpty(stockNumberTips)) {
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(stockNumberTips);
        } else {
            binding.tvTips.setVisibility(View.GONE);
        }
    }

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
