/*
 * Fetches the lists of reasons offered when cancelling a paid order, one request for nationwide
 * orders and one for in-time orders. Unlike the call-based models, both use rtCall with a
 * ResultCallback typed on HttpResult<List<OrderCancelReasonBean>>.
 */
package com.melrevan.android.fruit.project.order.cancel.api;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.fruit.project.order.cancel.bean.OrderCancelReasonBean;
import com.melrevan.android.okretrofit.callback.ResultCallback;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 取消已支付订单的原因
 */
public class OrderCancelApi extends BaseModel<ApiService> {
    public OrderCancelApi() {
    }

    public OrderCancelApi(Context context) {
        super(context);
    }

    /**
     * The nationwide request sends no parameters.
     */
    public void getB2COrderCancelReasonList(ResultCallback<HttpResult<List<OrderCancelReasonBean>>, List<OrderCancelReasonBean>> callback) {
        rtCall("getB2COrderCancelReasonList", callback);
    }

    /**
     * timelyTime is sent unchanged as the only parameter, under the name "timelyTime".
     */
    public void getTimelyOrderCancelReasonList(String timelyTime, ResultCallback<HttpResult<List<OrderCancelReasonBean>>, List<OrderCancelReasonBean>> callback) {
        rtCall("getTimelyOrderCancelReasonList", callback, "timelyTime", timelyTime);
    }
}
