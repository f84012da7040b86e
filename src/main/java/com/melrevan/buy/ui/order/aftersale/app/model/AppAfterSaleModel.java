/*
 * Keeps the after-sale detail screen's loaded order and refund bean in one shared instance, so
 * presenters store what they fetch and status widgets read it back in their callbacks. Order
 * requests go to a new OfflineOrderModel on each call, and the result is not kept here: the caller
 * must store it with setGoodsOrder before it notifies the widgets.
 */
package com.melrevan.buy.ui.order.aftersale.app.model;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.portal.order.domain.GoodsOrder;

public class AppAfterSaleModel {

    private GoodsOrder goodsOrder;

    private RefundBean refundBean;

    private AppAfterSaleModel() {

    }

    public static AppAfterSaleModel getInstance() {
        return SingletonInstance.instance;
    }

    /**
     * 请求订单明细
     */
    public void getGoodsOrderDetail(Context context, String orderId, boolean isNeedLocation, HttpCallback<GoodsOrder> callback) {
        new OfflineOrderModel(context).orderDetail(orderId, isNeedLocation, callback);
    }

    public GoodsOrder getGoodsOrder() {
        return goodsOrder;
    }

    public void setGoodsOrder(GoodsOrder goodsOrder) {
        this.goodsOrder = goodsOrder;
    }

    public RefundBean getRefundBean() {
        return refundBean;
    }

    public void setRefundBean(RefundBean refundBean) {
        this.refundBean = refundBean;
    }

    /**
     * The JVM creates instance only when getInstance first touches this holder class, and class
     * initialisation makes that creation happen once.
     */
    private static class SingletonInstance {
        private static final AppAfterSaleModel instance = new AppAfterSaleModel();
    }
}
