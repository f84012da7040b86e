/*
 * Requests one page of the goods a coupon applies to through BaseModel's call helper. Every
 * argument goes out as a named parameter, and the answer parses into one CouponGoodsBean.
 */
package com.melrevan.android.fresh.coupons.repository;

import com.melrevan.android.fresh.coupons.bean.CouponGoodsBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达优惠券可用商品
 */
public class CouponGoodsRepository extends BaseModel<ApiService> {
    public CouponGoodsRepository() {
    }

    public CouponGoodsRepository(Context context) {
        super(context);
    }

    /**
     * All ten filters are forwarded unchanged, in name-value order. Nothing here acts on
     * isFirstPage, onlyCount or needCart; they are only sent as parameters, so their effect
     * depends on how the request is handled.
     */
    public void getCouponGoodList(String couponCode, String couponWay, int minMoney, int maxMoney, int pageNum, int pageSize, boolean isFirstPage, boolean onlyCount, boolean needCart, HttpCallback<CouponGoodsBean> callback) {
        call("getCouponGoodList", CouponGoodsBean.class, callback, "couponCode", couponCode, "couponWay", couponWay, "minMoney", minMoney, "maxMoney", maxMoney, "pageNum", pageNum, "pageSize", pageSize, "isFirstPage", isFirstPage, "onlyCount", onlyCount, "needCart", needCart);
    }
}
