/*
 * Extends AddressBean with a flag marking the last store address a purchase was made at.
 */
package com.melrevan.android.fruit.biz.location.bean;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 收件地址实体对象：详细定义收件地址信息
 */
public class ReceiverAddressBean extends AddressBean implements BaseSerializableEntity {

    // 是否是最近一次购买商品的门店地址
    private transient boolean lastBuyGoodsStoreAddress;

    /**
     * Being transient, the flag is left out by Java serialization, so a deserialized copy reads
     * false until set again.
     */
    public void setLastBuyGoodsStoreAddress(boolean lastBuyGoodsStoreAddress) {
        this.lastBuyGoodsStoreAddress = lastBuyGoodsStoreAddress;
    }

    public boolean isLastBuyGoodsStoreAddress() {
        return lastBuyGoodsStoreAddress;
    }

}
