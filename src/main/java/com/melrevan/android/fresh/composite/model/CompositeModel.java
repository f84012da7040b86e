/*
 * Sends the two requests of a fresh topic activity through BaseModel's call helper: loading the
 * module layout of an activity, and claiming the coupon of one of its modules. Both pass their
 * parameters as name-value pairs after the callback and parse the answer into a single bean.
 */
package com.melrevan.android.fresh.composite.model;

import com.melrevan.android.fresh.composite.bean.FreshCompositeBean;

import com.melrevan.android.fresh.composite.bean.FreshCouponReceiveEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达专题活动：领券
 */
public class CompositeModel extends BaseModel<ApiService> {
    public CompositeModel() {
    }

    public CompositeModel(Context context) {
        super(context);
    }

    public void receiveFreshCoupon(String activityID, String moduleNumber, HttpCallback<FreshCouponReceiveEntity> callback) {
        // The activity and module identifiers are forwarded exactly as given, nulls included, and
        // the answer parses into a FreshCouponReceiveEntity.
        call("receiveFreshCoupon", FreshCouponReceiveEntity.class, callback, "activityID", activityID, "moduleNumber", moduleNumber);
    }

    public void getFreshActivityModuleInfo(String activityID, HttpCallback<FreshCompositeBean> callback) {
        // Only the activity id is sent, and the whole page structure comes back as one
        // FreshCompositeBean.
        call("getFreshActivityModuleInfo", FreshCompositeBean.class, callback, "activityID", activityID);
    }
}
