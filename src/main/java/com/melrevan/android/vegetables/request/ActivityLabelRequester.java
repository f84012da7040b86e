/*
 * Sends one request for the activity labels of a set of goods. It passes the inherited call the
 * method name queryActivityLabel, FullGiftLabelBean wrapped by listOf as the result type, and the
 * caller's callback.
 */
package com.melrevan.android.vegetables.request;

import com.melrevan.android.vegetables.FullGiftLabelBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品活动标签
 */
public class ActivityLabelRequester extends BaseModel<ApiService> {
    public ActivityLabelRequester() {
    }

    public ActivityLabelRequester(Context context) {
        super(context);
    }

    public void queryActivityLabel(List<String> goodsIDs, List<Map<String, String>> goodsLabelList, HttpCallback<List<FullGiftLabelBean>> callback) {
        // Arguments after the callback alternate between a parameter name and its value.
        call("queryActivityLabel", listOf(FullGiftLabelBean.class), callback, "goodsIDs", goodsIDs, "goodsLabelList", goodsLabelList);
    }
}
