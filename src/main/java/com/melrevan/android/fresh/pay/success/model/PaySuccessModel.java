/*
 * Requests the two pieces of data of the next-day pay-success page: the pop-up advertising
 * contents and goods recommended for the paid goods. Both go through BaseModel.call with a method
 * name and a list answer type.
 */
package com.melrevan.android.fresh.pay.success.model;

import com.melrevan.android.vegetables.DmFreshGoodBean;

import com.melrevan.android.good.api.bean.BannerContent;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达支付成功页弹窗广告
 */
public class PaySuccessModel extends BaseModel<ApiService> {
    public PaySuccessModel() {
    }

    public PaySuccessModel(Context context) {
        super(context);
    }

    public void getPaySuccessLaunchDialog(HttpCallback<List<BannerContent>> callback) {
        // The answer is a list of BannerContent; the callback gets the whole list.
        call("getPaySuccessLaunchDialog", listOf(BannerContent.class), callback);
    }

    /**
     * goodsList is a raw List, so its element type is not checked here. It is sent as is under
     * "goodsList".
     */
    @SuppressWarnings("rawtypes")
    public void paySuccessRecommendGoodsList(List goodsList, HttpCallback<List<DmFreshGoodBean>> callback) {
        call("paySuccessRecommendGoodsList", listOf(DmFreshGoodBean.class), callback, "goodsList", goodsList);
    }
}
