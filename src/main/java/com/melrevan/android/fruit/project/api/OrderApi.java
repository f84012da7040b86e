/*
 * Fetches the counts behind the order menu as string-keyed maps of Integer counts. Neither request
 * takes any arguments.
 */
package com.melrevan.android.fruit.project.api;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单菜单的数量：按订单类型与状态的订单数、待评价数
 */
public class OrderApi extends BaseModel<ApiService> {
    public OrderApi() {
    }

    public OrderApi(Context context) {
        super(context);
    }

    public void orderQueryOrderCount(HttpCallback<HashMap<String, HashMap<String, Integer>>> callback) {
        // typeOf nests the generic type, so the answer is a map of maps: outer string key, then
        // inner string key, then an Integer count.
        call("orderQueryOrderCount", typeOf(HashMap.class, String.class, typeOf(HashMap.class, String.class, Integer.class)), callback);
    }

    public void queryOrderUnCommentCount(HttpCallback<HashMap<String, Integer>> callback) {
        call("queryOrderUnCommentCount", typeOf(HashMap.class, String.class, Integer.class), callback);
    }
}
