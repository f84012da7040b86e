/*
 * Wraps one member endpoint that takes no parameters and returns a String through the callback.
 */
package com.melrevan.buy.model;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员券包
 */
public class VipCouponApi extends BaseModel<ApiService> {
    public VipCouponApi() {
    }

    public VipCouponApi(Context context) {
        super(context);
    }

    /**
     * 领取本月会员券包，成功时返回提示文字
     */
    public void superVipCouponBag(HttpCallback<String> callback) {
        // String.class reads the reply body as plain text, not as an entity.
        call("superVipCouponBag", String.class, callback);
    }
}
