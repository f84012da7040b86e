/*
 * Keeps the current after-sale order in one process-wide instance. The presenter stores each
 * fetched order here, and the detail widgets read it back while the status is dispatched.
 */
package com.melrevan.vip.ui.order.aftersale.app.model;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.portal.order.domain.GoodsOrder;

public class VipAppAfterSaleModel {
    private VipAppAfterSaleModel() {
    }

    /**
     * Holder idiom: the instance is built lazily on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonInstance {
        private static final VipAppAfterSaleModel instance = new VipAppAfterSaleModel();
    }

    public static VipAppAfterSaleModel getInstance() {
        return SingletonInstance.instance;
    }

    private GoodsOrder goodsOrder;

    public void getGoodsOrderDetail(Context context, String orderId, boolean isRefund, HttpCallback httpCallback) {
        new OfflineOrderModel(context).orderDetail(orderId, isRefund, httpCallback);
    }

    public GoodsOrder getGoodsOrder() {
        return goodsOrder;
    }

    public void setGoodsOrder(GoodsOrder goodsOrder) {
        this.goodsOrder = goodsOrder;
    }
}
