/*
 * Cart line-item bean that adds a selection flag and a purchasable-count string to the shared
 * fresh-goods bean, keeping both exactly as received.
 */
package com.melrevan.android.fresh.shopcart.framework.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

public class ShopCartGoodBean extends DmFreshGoodBean implements BaseSerializableEntity {

    private String isSelected;
    private String effectGoodsNumber;// 能够购买的最大数量

    public void setEffectGoodsNumber(String effectGoodsNumber) {
        this.effectGoodsNumber = effectGoodsNumber;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getEffectGoodsNumber() {
        return effectGoodsNumber;
    }

    /**
     * Boolean view of the raw isSelected string through the inherited isValueTrue helper;
     * getIsSelected still returns the unconverted text.
     */
    public boolean isSelected() {
        return isValueTrue(isSelected);
    }
}
