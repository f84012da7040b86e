package com.melrevan.buy.model;

import com.melrevan.buy.portal.store.domain.StoreOrder;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店订单三无退货
 */
public class RefundOrderModel extends BaseModel<ApiService> {
    public RefundOrderModel() {
    }

    public RefundOrderModel(Context context) {
        super(context);
    }

    public void getOfflineRefundOrderList(HttpCallback<ArrayList<StoreOrder>> callback) {
        call("getOfflineRefundOrderList", typeOf(ArrayList.class, StoreOrder.class), callback);
    }
}
