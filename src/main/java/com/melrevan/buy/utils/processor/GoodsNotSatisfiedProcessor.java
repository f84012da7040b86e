package com.melrevan.buy.utils.processor;

import android.text.TextUtils;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.ui.adapters.GoodsNotSatisfiedAdapter;

/** The price of a good in the not-satisfied list: its special price while the count is within it. */
public class GoodsNotSatisfiedProcessor {

    public static void dealForGoodsNotSatisfiedGoodGoods(Good good, GoodsNotSatisfiedAdapter.ViewHolder viewHolder) {
        String price = good.getGoodsPrice();
        if (good.getSpecialActivityInfo() != null && good.getCount() <= good.getSpecialActivityInfo().getActivityCount()) {
            price = good.getSpecialActivityInfo().getActivityPrice();
        } else if (TextUtils.isEmpty(good.actualShowPrice)) {
            price = good.price;
        }
        viewHolder.tvGoodsPrice.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(price)));
    }
}
