/*
 * Request wrapper over BaseModel for composite activity pages. Both methods hand the inherited
 * call the operation name, the bean type to parse into and the callback, followed by alternating
 * parameter names and values.
 */
package com.melrevan.android.fruitbiz.composite.api;

import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.fruitbiz.composite.bean.CouponReceiveEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水果专题活动：活动详情、领券
 */
public class CouponApi extends BaseModel<ApiService> {
    public CouponApi() {
    }

    public CouponApi(Context context) {
        super(context);
    }

    public void getCompositeActivity(String activityID, HttpCallback<CompositeBean> callback) {
        call("getCompositeActivity", CompositeBean.class, callback, "activityID", activityID);
    }

    public void receiveFruitCoupon(String activityID, String moduleNumber, HttpCallback<CouponReceiveEntity> callback) {
        // Both IDs are passed as given, so the coupon to receive is named by the activity together
        // with its moduleNumber.
        call("receiveFruitCoupon", CouponReceiveEntity.class, callback, "activityID", activityID, "moduleNumber", moduleNumber);
    }
}
