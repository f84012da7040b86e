/*
 * Keeps one shared instance that forwards order-detail requests to a fresh OfflineOrderModel on
 * each call, stores the last loaded order and holds a delete order number. The presenter writes
 * results here through setOnLineOrder, so any code reading getOnLineOrder afterwards sees the
 * latest goods or payment order until clearData resets it.
 */
package com.melrevan.buy.ui.order.detail.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;

public class AppOrderDetailModel {
    private OnLineOrder onLineOrder;
    private String deleteOrderNo;

    public static AppOrderDetailModel getInstance() {
        return SingletonInstance.instance;
    }

    /**
     * Holder idiom: the instance is created once, when the holder class is first loaded by the
     * first getInstance call.
     */
    private static class SingletonInstance {
        private static final AppOrderDetailModel instance = new AppOrderDetailModel();
    }

    private AppOrderDetailModel() {
    }

    /**
     * showLoading is passed straight to OfflineOrderModel.orderDetail together with the callback.
     */
    public void getGoodsOrderDetail(Context context, String orderNo, boolean showLoading, HttpCallback<GoodsOrder> httpCallback) {
        new OfflineOrderModel(context).orderDetail(orderNo, showLoading, httpCallback);
    }

    public void getPaymentOrderDetail(Context context, String orderNo, HttpCallback<PaymentOrder> httpCallback) {
        new OfflineOrderModel(context).unPaidOrderDetail(orderNo, httpCallback);
    }

    public OnLineOrder getOnLineOrder() {
        return this.onLineOrder;
    }

    public void setOnLineOrder(OnLineOrder onLineOrder) {
        this.onLineOrder = onLineOrder;
    }

    public void setDeleteOrderNo(String deleteOrderNo) {
        this.deleteOrderNo = deleteOrderNo;
    }

    public String getDeleteOrderNo() {
        // Returns "" for both null and empty values, so callers never receive null.
        return TextUtils.isEmpty(this.deleteOrderNo) ? "" : this.deleteOrderNo;
    }

    /**
     * Whatever the previous value, onLineOrder ends up null; deleteOrderNo is left unchanged.
     */
    public void clearData() {
        OnLineOrder onLineOrder = this.onLineOrder;
        if (onLineOrder != null) {
            onLineOrder = null;
        }
        this.onLineOrder = onLineOrder;
    }
}
