/*
 * Requests one page of history coupons of a given type and delivers the list to a ResponseCallback
 * through the rtCall helper of BaseModel.
 */
package com.melrevan.android.coupon.history.api;

import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResponseCallback;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史优惠券：type 1 已使用，2 已过期
 */
public class HistoryCouponApi extends BaseModel<ApiService> {
    public HistoryCouponApi() {
    }

    public HistoryCouponApi(Context context) {
        super(context);
    }

    public void getHistoryCouponList(int type, int pageNum, int pageSize, ResponseCallback<HttpResult<List<DmShopCoupon>>> callback) {
        // The method name and the alternating name and value pairs are handed to rtCall unchanged;
        // type, pageNum and pageSize are not checked here.
        rtCall("getHistoryCouponList", callback, "type", type, "pageNum", pageNum, "pageSize", pageSize);
    }
}
