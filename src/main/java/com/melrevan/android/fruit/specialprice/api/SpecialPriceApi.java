package com.melrevan.android.fruit.specialprice.api;

import com.melrevan.android.fruit.specialprice.bean.SpecialPriceActBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特价活动
 */
public class SpecialPriceApi extends BaseModel<ApiService> {
    public SpecialPriceApi() {
    }

    public SpecialPriceApi(Context context) {
        super(context);
    }

    public void querySpecialActList(HttpCallback<List<SpecialPriceActBean>> callback) {
        call("querySpecialActList", listOf(SpecialPriceActBean.class), callback);
    }
}
