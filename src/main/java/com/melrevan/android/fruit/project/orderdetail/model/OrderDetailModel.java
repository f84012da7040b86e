/*
 * Request wrapper over BaseModel for the in-store order detail. offlineOrderDetail hands the
 * inherited call the operation name, the StoreOrderDetailBean result type and the callback, then
 * the orderTicket and isUpdate parameters as alternating names and values.
 */
package com.melrevan.android.fruit.project.orderdetail.model;

import com.melrevan.android.fruit.project.orderdetail.store.bean.StoreOrderDetailBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店订单详情
 */
public class OrderDetailModel extends BaseModel<ApiService> {
    public OrderDetailModel() {
    }

    public OrderDetailModel(Context context) {
        super(context);
    }

    public void offlineOrderDetail(String orderTicket, boolean isUpdate, HttpCallback<StoreOrderDetailBean> callback) {
        call("offlineOrderDetail", StoreOrderDetailBean.class, callback, "orderTicket", orderTicket, "isUpdate", isUpdate);
    }
}
