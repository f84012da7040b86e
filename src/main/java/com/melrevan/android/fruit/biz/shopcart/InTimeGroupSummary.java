package com.melrevan.android.fruit.biz.shopcart;

import android.text.TextUtils;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Totals of a set of ticked cart rows, in fen. A row with a running special price pays the
 * activity price for all its pieces, unless they pass its positive effect number: then, as its row
 * shows it, the whole line pays the member price (heart price for heart VIPs); its services are the box fee.
 */
public class InTimeGroupSummary {

    private float inTimeTotalPrice;
    private float b2cTotalPrice;
    private float boxPrice;
    private float favourablePrice;
    private float allMemberPrice;
    private float superVipDiscount;
    private int selectCount;
    private final List<DmFruitGoodBean> selectServiceGoodList = new ArrayList<>();

    /**
     * @param isLoginHeartVip whether the user pays heart prices
     */
    public void add(DmFruitGoodBean good, boolean isB2C, boolean isLoginHeartVip) {
        int count = good.getCount();
        if (count <= 0) return;
        selectCount++;
        float memberPrice = PriceUtils.parseFloat(good.getMemberPrice());
        float heartPrice = TextUtils.isEmpty(good.getHeartPrice()) ? 0f : PriceUtils.parseFloat(good.getHeartPrice());
        float unitPrice = isLoginHeartVip && heartPrice > 0 ? heartPrice : memberPrice;
        float goodsPrice = unitPrice * count;
        if (!TextUtils.isEmpty(good.getActivityPrice()) && FruitGoodBizHandler.isEnableSpecialPrice(good, isLoginHeartVip)) {
            float activityPrice = PriceUtils.parseFloat(good.getActivityPrice());
            String effectText = good instanceof ShopCartGoodBean
                    ? ((ShopCartGoodBean) good).getEffectGoodsNumber() : good.getEffectOrderGoodsNumber();
            int effect = PriceUtils.parseInt(effectText, 0);
            float saving = effect > 0 && count > effect ? 0f : (unitPrice - activityPrice) * count;
            goodsPrice -= saving;
            favourablePrice += saving;
        }
        if (isB2C) {
            b2cTotalPrice += goodsPrice;
        } else {
            inTimeTotalPrice += goodsPrice;
        }
        allMemberPrice += memberPrice * count;
        if (heartPrice > 0 && heartPrice < memberPrice) {
            superVipDiscount += (memberPrice - heartPrice) * count;
        }
        double service = good.getSelectSpecsServiceListTotalPrice();
        if (service > 0) {
            boxPrice += (float) service;
            selectServiceGoodList.add(good);
        }
    }

    /** Ticked in-time goods after special prices, box fee not included. */
    public float getInTimeTotalPrice() {
        return inTimeTotalPrice;
    }

    /** Ticked nationwide goods after special prices, box fee not included. */
    public float getB2cTotalPrice() {
        return b2cTotalPrice;
    }

    public float getBoxPrice() {
        return boxPrice;
    }

    /** What the special prices save. */
    public float getFavourablePrice() {
        return favourablePrice;
    }

    public boolean isSpecialPriceCountEffect() {
        return favourablePrice > 0;
    }

    /** Goods plus box fee. */
    public float getTotalPrice() {
        return getTotalPrice(true);
    }

    public float getTotalPrice(boolean withBoxPrice) {
        return inTimeTotalPrice + b2cTotalPrice + (withBoxPrice ? boxPrice : 0f);
    }

    /** The ticked goods at member price, no special price, no box fee. */
    public float getAllMemberPrice() {
        return allMemberPrice;
    }

    /** What heart VIP prices would save on the ticked goods, in yuan. */
    public float getDisCountAmountBySuperVip() {
        return superVipDiscount / 100f;
    }

    public boolean isEmptySelect() {
        return selectCount == 0;
    }

    /** The ticked goods that carry a service (box fee). */
    public List<DmFruitGoodBean> getSelectServiceGoodList() {
        return selectServiceGoodList;
    }
}
