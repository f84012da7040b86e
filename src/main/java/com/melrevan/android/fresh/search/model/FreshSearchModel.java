/*
 * Requests the data of the next-day search page: hot words, maybe-like goods for a checked service
 * area, the advertising hint word and the results of a keyword search. Each method passes a method
 * name, an answer type and the callback to BaseModel.call, with parameters as name/value pairs.
 */
package com.melrevan.android.fresh.search.model;

import com.melrevan.android.fresh.search.bean.FreshAdvertisingBean;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.fresh.search.bean.FreshSearchResultBean;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达搜索：热词、猜你喜欢
 */
public class FreshSearchModel extends BaseModel<ApiService> {
    public FreshSearchModel() {
    }

    public FreshSearchModel(Context context) {
        super(context);
    }

    public void getHotWords(HttpCallback<List<String>> callback) {
        // The answer is a plain list of strings.
        call("getHotWords", listOf(String.class), callback);
    }

    public void getMaybeLikeList(CheckServiceResult checkServiceResult, HttpCallback<List<DmFreshGoodBean>> callback) {
        // The whole CheckServiceResult object is sent under "serviceResult".
        call("getMaybeLikeList", listOf(DmFreshGoodBean.class), callback, "serviceResult", checkServiceResult);
    }

    public void getAdvertising(HttpCallback<FreshAdvertisingBean> callback) {
        call("getAdvertising", FreshAdvertisingBean.class, callback);
    }

    public void searchGoodsList(String keyword, HttpCallback<FreshSearchResultBean> callback) {
        // The keyword is sent exactly as given; it is not trimmed or checked here.
        call("searchGoodsList", FreshSearchResultBean.class, callback, "keyword", keyword);
    }
}
