/*
 * Serializable holder for one page of a buy-gift activity: the goods to buy, the gift goods and a
 * tip text. Values are filled through setters and read through getters with no checks.
 */
package com.melrevan.android.fresh.gift.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

/**
 * One page of a buy-gift activity: the goods to buy, the gift goods and the activity tip.
 */
public class BuyGiftGoodsResult implements BaseSerializableEntity {

    /**
     * Either list stays null when the answer leaves it out, so readers must check before
     * iterating.
     */
    private List<DmFreshGoodBean> buyGoodsList;
    private List<DmFreshGoodBean> giftGoodsList;
    /**
     * Plain text carried with the page; nothing in this class formats or validates it.
     */
    private String buyGiftActivityTip;

    public List<DmFreshGoodBean> getBuyGoodsList() {
        return buyGoodsList;
    }

    public void setBuyGoodsList(List<DmFreshGoodBean> buyGoodsList) {
        this.buyGoodsList = buyGoodsList;
    }

    public List<DmFreshGoodBean> getGiftGoodsList() {
        return giftGoodsList;
    }

    public void setGiftGoodsList(List<DmFreshGoodBean> giftGoodsList) {
        this.giftGoodsList = giftGoodsList;
    }

    public String getBuyGiftActivityTip() {
        return buyGiftActivityTip;
    }

    public void setBuyGiftActivityTip(String buyGiftActivityTip) {
        this.buyGiftActivityTip = buyGiftActivityTip;
    }
}
