/*
 * Order bean for the refund list that adds a goods order ID; whether that ID is present decides
 * which order-ID kind the rest of the code uses.
 */
package com.melrevan.android.fruit.project.refund.list.bean;

import android.text.TextUtils;

import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;

public class ThreeNullReturnEntity extends OrderDetailBean<ThreeNullReturnEntity, OrderGoodsBean> {

    private String goodsOrderID;

    public void setGoodsOrderID(String goodsOrderID) {
        this.goodsOrderID = goodsOrderID;
    }

    public String getGoodsOrderID() {
        return goodsOrderID;
    }

    //是新订单，还是老订单
    public boolean isOldOrder() {
        // A null or empty goods order ID counts as a new order.
        return !TextUtils.isEmpty(goodsOrderID);
    }
}
