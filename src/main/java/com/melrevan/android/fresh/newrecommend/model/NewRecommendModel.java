/*
 * Requests one page of next-day new-product recommendations. pageNum and pageSize are sent as
 * name/value pairs through BaseModel.call, and the answer is parsed as a NewRecommendBean.
 */
package com.melrevan.android.fresh.newrecommend.model;

import com.melrevan.android.fresh.newrecommend.bean.NewRecommendBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达新品推荐
 */
public class NewRecommendModel extends BaseModel<ApiService> {
    public NewRecommendModel() {
    }

    public NewRecommendModel(Context context) {
        super(context);
    }

    public void getRecommendGoodsList(int pageNum, int pageSize, HttpCallback<NewRecommendBean> callback) {
        // The page number and page size are passed as given, with no range check.
        call("getRecommendGoodsList", NewRecommendBean.class, callback, "pageNum", pageNum, "pageSize", pageSize);
    }
}
