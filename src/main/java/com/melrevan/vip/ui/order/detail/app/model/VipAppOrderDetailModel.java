/*
 * Keeps one process-wide order shared by the detail screens and offers two fetch helpers. Each
 * helper builds a new OfflineOrderModel per call and hands the callback through unchanged.
 */
package com.melrevan.vip.ui.order.detail.app.model;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;

public class VipAppOrderDetailModel {
    private VipAppOrderDetailModel() {

    }

    /**
     * Holder-class idiom: the instance is created when getInstance first touches this class, and
     * JVM class initialization makes that happen once, even across threads.
     */
    private static class SingletonInstance {
        private static final VipAppOrderDetailModel instance = new VipAppOrderDetailModel();
    }

    public static VipAppOrderDetailModel getInstance() {
        return SingletonInstance.instance;
    }

    /**
     * 商品订单详情数据获取
     */
    public void getGoodsOrderDetail(Context context, String orderId, boolean isEnjoy, HttpCallback<GoodsOrder> callback) {
        OfflineOrderModel orderModel = new OfflineOrderModel(context);
        orderModel.orderDetail(orderId, isEnjoy, callback);
    }

    /**
     * 未支付订单详情数据获取
     */
    public void getPaymentOrderDetail(Context context, String orderId, HttpCallback<PaymentOrder> callback) {
        OfflineOrderModel orderModel = new OfflineOrderModel(context);
        orderModel.unPaidOrderDetail(orderId, callback);
    }

    /**
     * 获取订单对象{@link OnLineOrder}
     *
     * @return 订单对象{@link OnLineOrder}
     */
    public OnLineOrder getOnLineOrder() {
        return onLineOrder;
    }

    /**
     * 设置订单对象{@link OnLineOrder}
     *
     * @param onLineOrder 订单对象{@link OnLineOrder}
     */
    public void setOnLineOrder(OnLineOrder onLineOrder) {
        // The value stays until the next call. The detail presenters call this on every successful
        // response, null included, so an empty response clears the earlier order.
        this.onLineOrder = onLineOrder;
    }

    /**
     * 订单对象
     */
    private OnLineOrder onLineOrder;
}
