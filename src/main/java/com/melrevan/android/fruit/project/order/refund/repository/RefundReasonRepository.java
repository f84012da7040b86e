/*
 * Fetches the configured refund reasons through rtCall. The list arrives as List<ReasonBean> via a
 * ResultCallback typed on HttpResult.
 */
package com.melrevan.android.fruit.project.order.refund.repository;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.fruit.project.order.refund.bean.ReasonBean;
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
 * 退款原因
 */
public class RefundReasonRepository extends BaseModel<ApiService> {
    public RefundReasonRepository() {
    }

    public RefundReasonRepository(Context context) {
        super(context);
    }

    /**
     * No parameters are sent; the same list is asked for whatever the order.
     */
    public void getReasonConfigList(ResultCallback<HttpResult<List<ReasonBean>>, List<ReasonBean>> callback) {
        rtCall("getReasonConfigList", callback);
    }
}
