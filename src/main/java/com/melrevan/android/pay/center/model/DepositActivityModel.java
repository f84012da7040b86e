/*
 * Issues three requests through BaseModel.call. Each names the request, the class its result is
 * read as and its arguments as name and value pairs. Results arrive on the given HttpCallback.
 */
package com.melrevan.android.pay.center.model;

import com.melrevan.android.pay.center.bean.DepositActivity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付渠道：设备校验、设备信息更新、充值赠送活动
 */
public class DepositActivityModel extends BaseModel<ApiService> {
    /**
     * Builds the model without a Context, unlike the other constructor.
     */
    public DepositActivityModel() {
    }

    public DepositActivityModel(Context context) {
        super(context);
    }

    public void checkUserDevice(int navBarHeight, HttpCallback<Void> callback) {
        call("checkUserDevice", Void.class, callback, "navBarHeight", navBarHeight);
    }

    public void updateDeviceInfo(int navBarHeight, HttpCallback<Void> callback) {
        call("updateDeviceInfo", Void.class, callback, "navBarHeight", navBarHeight);
    }

    /**
     * payAmount is sent as a String, so its format is whatever the caller passes.
     */
    public void getDepositActivity(String payAmount, HttpCallback<DepositActivity> callback) {
        call("getDepositActivity", DepositActivity.class, callback, "payAmount", payAmount);
    }
}
