/*
 * Requests one page of make-up-order goods inside a price window through BaseModel's call, with a
 * list of goods as the result type.
 */
package com.melrevan.android.fruit.biz.collect.order.api;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 凑单商品，按价格区间（分，-1 不限）
 */
public class MakeTheOrderApi extends BaseModel<ApiService> {
    public MakeTheOrderApi() {
    }

    public MakeTheOrderApi(Context context) {
        super(context);
    }

    /**
     * minPrice and maxPrice are sent as given, with no check that min is at most max. Under the
     * class note, (-1, 1000) asks for goods up to 1000 fen.
     */
    public void getMakeTheOrderGoodList(int pageNum, int pageSize, int minPrice, int maxPrice, HttpCallback<List<DmFruitGoodBean>> callback) {
        call("getMakeTheOrderGoodList", listOf(DmFruitGoodBean.class), callback, "pageNum", pageNum, "pageSize", pageSize, "minPrice", minPrice, "maxPrice", maxPrice);
    }
}
