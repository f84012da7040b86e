/*
 * Extends the order goods line with an amount, a saving, item ids, a quantity map and a goods type
 * mask. It replaces the base refund and total price rules with ones based on actualAmount,
 * quantity, amount and heartSaveAmount.
 */
package com.melrevan.android.fruit.project.bean;

import android.text.TextUtils;

import com.melrevan.android.tools.utils.PriceUtils;

import java.util.List;
import java.util.Map;

public class OrderGoodsBeanV2 extends OrderGoodsBean {
    private String consumableId;
    private List<String> itemIdList;
    private Map<String, Integer> quantityMap;
    private String amount;
    private String preferentialActType;
    private String heartSaveAmount;
    private String goodsTypeMask;


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConsumableId(String consumableId) {
        this.consumableId = consumableId;
    }

    public void setGoodsTypeMask(String goodsTypeMask) {
        this.goodsTypeMask = goodsTypeMask;
    }

    public void setHeartSaveAmount(String heartSaveAmount) {
        this.heartSaveAmount = heartSaveAmount;
    }

    public void setItemIdList(List<String> itemIdList) {
        this.itemIdList = itemIdList;
    }

    public void setPreferentialActType(String preferentialActType) {
        this.preferentialActType = preferentialActType;
    }

    public void setQuantityMap(Map<String, Integer> quantityMap) {
        this.quantityMap = quantityMap;
    }

    public String getAmount() {
        return amount;
    }

    public String getPreferentialActType() {
        return preferentialActType;
    }

    public String getConsumableId() {
        return consumableId;
    }

    public List<String> getItemIdList() {
        return itemIdList;
    }

    public Map<String, Integer> getQuantityMap() {
        return quantityMap;
    }

    public String getHeartSaveAmount() {
        return heartSaveAmount;
    }

    public String getGoodsTypeMask() {
        // A null or empty mask reads as "0", so isNormalGoods is true for such items.
        return TextUtils.isEmpty(goodsTypeMask) ? "0" : goodsTypeMask;
    }

    public boolean isNormalGoods() {
        return TextUtils.equals(getGoodsTypeMask(), "0");
    }

    @Override
    public String getRefundGoodsPrice() {
        // Divides the parsed actual amount by quantity alone, ignoring goodsCount and the
        // payment-list amount used by the base class, then formats the result to two decimals.
        return PriceUtils.parsePriceStringWithTwoDecimals("" + PriceUtils.parseInt(getActualAmount()) / getQuantity());
    }

    @Override
    public String getRefundGoodsTotalPrice() {
        // Returns actualAmount rather than the payment-list amount that the base class returns.
        return getActualAmount();
    }

    @Override
    public String getTotalPrice() {
        // Amount minus the saving, both parsed; for example, 1500 and 200 give "1300".
        return String.valueOf(PriceUtils.parseInt(getAmount()) - PriceUtils.parseInt(getHeartSaveAmount()));
    }
}
