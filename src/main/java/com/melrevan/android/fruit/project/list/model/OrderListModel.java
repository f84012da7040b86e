/*
 * Sends the order-list requests for in-time, nationwide and solitaire orders, and two requests on
 * a pay-for-another order, through BaseModel's call helper. Each method only names its request,
 * gives a result type matching its callback, and passes its parameters as alternating name/value
 * pairs. Nothing is kept between calls.
 */
package com.melrevan.android.fruit.project.list.model;

import com.melrevan.android.fruit.project.list.bean.OrderListBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表：及时达、全国送、接龙；代付订单
 */
public class OrderListModel extends BaseModel<ApiService> {
    public OrderListModel() {
    }

    /**
     * The context is handed to BaseModel unchanged.
     */
    public OrderListModel(Context context) {
        super(context);
    }

    /**
     * The three list methods share one paging pair: pageNum and lastCreateTime are sent as given,
     * and the result type matches the callback's List<OrderListBean>.
     */
    public void getFruitOrderList(int pageNum, String lastCreateTime, HttpCallback<List<OrderListBean>> callback) {
        call("getFruitOrderList", listOf(OrderListBean.class), callback, "pageNum", pageNum, "lastCreateTime", lastCreateTime);
    }

    public void getNationalDeliveryOrderList(int pageNum, String lastCreateTime, HttpCallback<List<OrderListBean>> callback) {
        call("getNationalDeliveryOrderList", listOf(OrderListBean.class), callback, "pageNum", pageNum, "lastCreateTime", lastCreateTime);
    }

    public void getSolitaireOrderList(int pageNum, String lastCreateTime, HttpCallback<List<OrderListBean>> callback) {
        call("getSolitaireOrderList", listOf(OrderListBean.class), callback, "pageNum", pageNum, "lastCreateTime", lastCreateTime);
    }

    /**
     * Void.class matches HttpCallback<Void>; the two must change together. The same city, store
     * and order triple is sent by the next method.
     */
    public void orderReplaceHasPaid(String cityId, String storeId, String orderId, HttpCallback<Void> callback) {
        call("orderReplaceHasPaid", Void.class, callback, "cityId", cityId, "storeId", storeId, "orderId", orderId);
    }

    public void orderReplaceUnpaid(String cityId, String storeId, String orderId, HttpCallback<Void> callback) {
        call("orderReplaceUnpaid", Void.class, callback, "cityId", cityId, "storeId", storeId, "orderId", orderId);
    }
}
