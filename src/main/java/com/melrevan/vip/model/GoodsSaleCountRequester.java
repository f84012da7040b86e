/*
 * Requests sales counts for VIP goods through the BaseModel call helper; it has a single request
 * and keeps no state.
 */
package com.melrevan.vip.model;

import com.melrevan.vip.model.entity.goods.GoodsSaleCountEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品销量
 */
public class GoodsSaleCountRequester extends BaseModel<ApiService> {
    public GoodsSaleCountRequester() {
    }

    public GoodsSaleCountRequester(Context context) {
        super(context);
    }

    public void getVipGoodsSaleCount(String[] goodsIDs, HttpCallback<List<GoodsSaleCountEntity>> callback) {
        // The ids go out as one array under the key goodsIDs, and the reply is typed as a list of
        // GoodsSaleCountEntity.
        call("getVipGoodsSaleCount", listOf(GoodsSaleCountEntity.class), callback, "goodsIDs", goodsIDs);
    }
}
