/*
 * Requests the cart's bubble tip from the server: getBubbleInfo names the "getBubbleInfo" endpoint
 * and Bubble as the answer type, and passes the callback to the inherited call.
 */
package com.melrevan.android.fruit.biz.shopcart.api;

import com.melrevan.android.fruit.biz.shopcart.bean.Bubble;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车气泡提示
 */
public class BubbleRequest extends BaseModel<ApiService> {
    public BubbleRequest() {
    }

    public BubbleRequest(Context context) {
        super(context);
    }

    /**
     * Sends no parameters; the callback receives the answer as a Bubble.
     */
    public void getBubbleInfo(HttpCallback<Bubble> callback) {
        call("getBubbleInfo", Bubble.class, callback);
    }
}
