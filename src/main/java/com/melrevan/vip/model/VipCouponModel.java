/*
 * Requests the VIP coupon list: getVegetableCouponList hands a request name, the reply type
 * GetCouponByStatusEntity and the caller's callback to the call method inherited from BaseModel,
 * so the reply reaches that callback as that entity.
 */
package com.melrevan.vip.model;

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
 * 次日达优惠券
 */
public class VipCouponModel extends BaseModel<ApiService> {
    public VipCouponModel() {
    }

    public VipCouponModel(Context context) {
        super(context);
    }

    public void getVegetableCouponList(HttpCallback<GetCouponByStatusEntity> callback) {
        call("getVegetableCouponList", GetCouponByStatusEntity.class, callback);
    }
}
