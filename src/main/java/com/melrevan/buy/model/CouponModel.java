/*
 * Exposes coupon endpoints: counts, the current list, paged history and code exchange. Every
 * method forwards to the inherited call with an endpoint name, a reply type, the callback and
 * alternating parameter name/value pairs. None of the methods keeps state, so they can be called
 * in any order.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.portal.account.domain.CouponNumberEntity;
import com.melrevan.buy.portal.account.domain.msg.GetCouponByStatusEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券：各类券数量、可用券列表、历史券、兑换码兑换
 */
public class CouponModel extends BaseModel<ApiService> {
    public CouponModel() {
    }

    public CouponModel(Context context) {
        super(context);
    }

    public void getCouponListNumber(HttpCallback<CouponNumberEntity> callback) {
        call("getCouponListNumber", CouponNumberEntity.class, callback);
    }

    public void getFruitCouponList(HttpCallback<GetCouponByStatusEntity> callback) {
        call("getFruitCouponList", GetCouponByStatusEntity.class, callback);
    }

    /**
     * status："2" 已使用，"3" 已过期
     */
    public void getHistoryCouponList(String status, String pageSize, String pageNum, HttpCallback<GetCouponByStatusEntity> callback) {
        // The paging values travel as strings under pageSize and pageNum, so the caller formats
        // the numbers before calling.
        call("getHistoryCouponList", GetCouponByStatusEntity.class, callback, "status", status, "pageSize", pageSize, "pageNum", pageNum);
    }

    public void couponExchange(String code, HttpCallback<Void> callback) {
        // With Void.class the reply carries no data; success only tells the caller that the code
        // was accepted.
        call("couponExchange", Void.class, callback, "code", code);
    }
}
