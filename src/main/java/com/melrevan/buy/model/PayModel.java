/*
 * Wraps two payment endpoints, one reading the result of a paid order and one creating payment
 * parameters for a payment order. Both forward to the inherited call with a reply type and the
 * caller's callback.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.model.entity.PaySuccessInfoEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.buy.common.ui.payment.core.entity.PaymentInfoEntity;
import com.melrevan.android.pay.entity.PayOrderRequest;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付结果
 */
public class PayModel extends BaseModel<ApiService> {
    public PayModel() {
    }

    public PayModel(Context context) {
        super(context);
    }

    public void queryPaySuccessInfoNew(String payOrderID, HttpCallback<PaySuccessInfoEntity> callback) {
        // Looks the result up by payOrderID and reads it as a PaySuccessInfoEntity.
        call("queryPaySuccessInfoNew", PaySuccessInfoEntity.class, callback, "payOrderID", payOrderID);
    }

    /**
     * 为支付单创建渠道支付参数（微信/支付宝/招行/钱包）
     */
    public void createPayment(PayOrderRequest request, HttpCallback<PaymentInfoEntity> callback) {
        // The PayOrderRequest object is sent whole under the single key request.
        call("createPayment", PaymentInfoEntity.class, callback, "request", request);
    }
}
