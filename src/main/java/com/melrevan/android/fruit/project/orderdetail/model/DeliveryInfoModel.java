/*
 * Thin request wrapper over BaseModel. Each method hands the inherited call the operation name,
 * the result type to parse into and the callback, followed by alternating parameter names and
 * values.
 */
package com.melrevan.android.fruit.project.orderdetail.model;

import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单配送：物流轨迹、订单详情
 */
public class DeliveryInfoModel extends BaseModel<ApiService> {
    public DeliveryInfoModel() {
    }

    public DeliveryInfoModel(Context context) {
        super(context);
    }

    public void getDeliveryInfo(String orderId, String shopCode, HttpCallback<List<LogisticsProcessEntity>> callback) {
        // listOf builds the list element type, so the callback receives
        // List<LogisticsProcessEntity>.
        call("getDeliveryInfo", listOf(LogisticsProcessEntity.class), callback, "orderId", orderId, "shopCode", shopCode);
    }

    public void getOrderDetailV3(String orderId, HttpCallback<Map<String, Object>> callback) {
        // typeOf describes Map<String, Object>, so the detail arrives untyped.
        call("getOrderDetailV3", typeOf(Map.class, String.class, Object.class), callback, "orderId", orderId);
    }
}
