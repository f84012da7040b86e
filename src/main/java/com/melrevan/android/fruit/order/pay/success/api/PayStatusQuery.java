/*
 * Asks the server for an order's payment state and, after a successful payment, for the success
 * page's data. Both requests go through BaseModel's call with the method name, the answer type and
 * name-value arguments.
 */
package com.melrevan.android.fruit.order.pay.success.api;

import com.melrevan.android.fruit.order.pay.success.bean.DmOrderPaymentStateBean;
import com.melrevan.android.fruit.order.pay.success.bean.PaySuccessInfoBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水果订单支付结果：支付状态轮询、支付成功页信息
 */
public class PayStatusQuery extends BaseModel<ApiService> {
    public PayStatusQuery() {
    }

    public PayStatusQuery(Context context) {
        super(context);
    }

    public void queryPayResult(String orderId, List<String> payNos, HttpCallback<List<DmOrderPaymentStateBean>> callback) {
        // The orderId and the payNos list are sent under those names, and the answer is typed as a
        // list of DmOrderPaymentStateBean to match the callback.
        call("queryPayResult", listOf(DmOrderPaymentStateBean.class), callback, "orderId", orderId, "payNos", payNos);
    }

    public void queryPaySuccessInfo(String orderId, HttpCallback<PaySuccessInfoBean> callback) {
        call("queryPaySuccessInfo", PaySuccessInfoBean.class, callback, "orderId", orderId);
    }
}
