/*
 * Request wrapper over BaseModel for the refund order list. getRefundOrderList hands the inherited
 * call the operation name, a list-of-ThreeNullReturnEntity result type and the callback, then its
 * parameters as alternating names and values.
 */
package com.melrevan.android.fruit.project.refund.list.repository;

import com.melrevan.android.fruit.project.refund.list.bean.ThreeNullReturnEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 三无退货订单列表
 */
public class RefundOrderRepository extends BaseModel<ApiService> {
    public RefundOrderRepository() {
    }

    public RefundOrderRepository(Context context) {
        super(context);
    }

    public void getRefundOrderList(String orderType, String cursorTime, int offset, HttpCallback<List<ThreeNullReturnEntity>> callback) {
        // orderType, cursorTime and offset are passed through unchanged, offset as an int.
        call("getRefundOrderList", listOf(ThreeNullReturnEntity.class), callback, "orderType", orderType, "cursorTime", cursorTime, "offset", offset);
    }
}
