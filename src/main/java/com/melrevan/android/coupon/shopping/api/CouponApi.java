/*
 * Issues three requests through BaseModel's rtCall: per-group counts for a coupon type, one page
 * of coupons filtered by type and defineIds, and exchangeCouponByCode for a given code. Each
 * result goes to the callback the caller passes in.
 */
package com.melrevan.android.coupon.shopping.api;

import com.melrevan.android.coupon.shopping.bean.CouponCountBean;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResponseCallback;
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
 * 我的优惠券（门店券）：分组数量、券列表、兑换码兑换
 */
public class CouponApi extends BaseModel<ApiService> {
    public CouponApi() {
    }

    public CouponApi(Context context) {
        super(context);
    }

    public void getCouponGroupCount(String couponType, ResultCallback<HttpResult<CouponCountBean>, CouponCountBean> callback) {
        rtCall("getCouponGroupCount", callback, "couponType", couponType);
    }

    public void getCouponList(String couponType, List defineIds, int pageNum, int pageSize, ResponseCallback<HttpResult<List<DmShopCoupon>>> callback) {
        // defineIds is a raw List passed as given, so the compiler does not check its element
        // type; each argument follows its parameter name in the rtCall call.
        rtCall("getCouponList", callback, "couponType", couponType, "defineIds", defineIds, "pageNum", pageNum, "pageSize", pageSize);
    }

    public void exchangeCouponByCode(String code, ResultCallback<HttpResult<Void>, Void> callback) {
        // The Void result type means the callback carries no data, only the outcome.
        rtCall("exchangeCouponByCode", callback, "code", code);
    }
}
