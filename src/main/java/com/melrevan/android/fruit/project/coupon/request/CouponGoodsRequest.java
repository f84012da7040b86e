/*
 * Asks the server for a page of the goods a fruit coupon can be used on, delivering a
 * FruitCouponInfo to the callback.
 */
package com.melrevan.android.fruit.project.coupon.request;

import com.melrevan.android.fruit.project.coupon.bean.FruitCouponInfo;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水果优惠券可用商品
 */
public class CouponGoodsRequest extends BaseModel<ApiService> {
    public CouponGoodsRequest() {
    }

    public CouponGoodsRequest(Context context) {
        super(context);
    }

    public void getCouponGoodsList(String couponCode, String couponWay, int minMoney, int maxMoney, int pageNum, int pageSize, boolean isFirstPage, boolean onlyCount, HttpCallback<FruitCouponInfo> callback) {
        // All nine values are sent in one request under keys matching the parameter names; this
        // method does no checks of its own, such as whether minMoney is below maxMoney.
        call("getCouponGoodsList", FruitCouponInfo.class, callback, "couponCode", couponCode, "couponWay", couponWay, "minMoney", minMoney, "maxMoney", maxMoney, "pageNum", pageNum, "pageSize", pageSize, "isFirstPage", isFirstPage, "onlyCount", onlyCount);
    }
}
