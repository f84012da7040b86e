/*
 * Asks for an express order's logistics trace by order id. The trace comes back as a list of
 * LogisticsProcessEntity through the given callback.
 */
package com.melrevan.android.fruit.project.logistics.request;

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
 * 快递物流轨迹
 */
public class LogisticsRequest extends BaseModel<ApiService> {
    public LogisticsRequest() {
    }

    public LogisticsRequest(Context context) {
        super(context);
    }

    /**
     * The order id is the only parameter sent; the result type matches the callback's
     * List<LogisticsProcessEntity>.
     */
    public void getOrderLogisticsInfo(String orderId, HttpCallback<List<LogisticsProcessEntity>> callback) {
        call("getOrderLogisticsInfo", listOf(LogisticsProcessEntity.class), callback, "orderId", orderId);
    }
}
