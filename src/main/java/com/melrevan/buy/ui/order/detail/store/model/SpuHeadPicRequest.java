/*
 * Asks the server for the head pictures of store goods by their SPU numbers, using the framework
 * BaseModel's call helper, and hands the parsed list to the caller's HttpCallback.
 */
package com.melrevan.buy.ui.order.detail.store.model;

import com.melrevan.buy.ui.order.detail.store.entity.SpuHeadPicEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店商品头图
 */
public class SpuHeadPicRequest extends BaseModel<ApiService> {
    public SpuHeadPicRequest() {
    }

    public SpuHeadPicRequest(Context context) {
        super(context);
    }

    /**
     * The numbers are sent under the parameter name spuNumberList, and typeOf describes the
     * ArrayList of SpuHeadPicEntity that the callback expects.
     */
    public void getSVLSpuHeadPicList(List<String> spuNumberList, HttpCallback<ArrayList<SpuHeadPicEntity>> callback) {
        call("getSVLSpuHeadPicList", typeOf(ArrayList.class, SpuHeadPicEntity.class), callback, "spuNumberList", spuNumberList);
    }
}
