/*
 * Requests the user's account data and coupon data through BaseModel.rtCall, passing newUrlPath as
 * a named argument. Results come back on a ResultCallback typed with HttpResult wrapping
 * UserAccountBean.
 */
package com.melrevan.android.pay.center.model;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.pay.center.bean.UserAccountBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户资产：余额、积分、优惠券数量
 */
public class UserAccountModel extends BaseModel<ApiService> {
    /**
     * Leaves the BaseModel without a Context.
     */
    public UserAccountModel() {
    }

    public UserAccountModel(Context context) {
        super(context);
    }

    /**
     * Unlike call, rtCall is given no result class here; the callback's type parameters name
     * UserAccountBean instead.
     */
    public void getUserAccountData(boolean newUrlPath, ResultCallback<HttpResult<UserAccountBean>, UserAccountBean> callback) {
        rtCall("getUserAccountData", callback, "newUrlPath", newUrlPath);
    }

    public void getUserAccountCoupon(boolean newUrlPath, ResultCallback<HttpResult<UserAccountBean>, UserAccountBean> callback) {
        rtCall("getUserAccountCoupon", callback, "newUrlPath", newUrlPath);
    }
}
