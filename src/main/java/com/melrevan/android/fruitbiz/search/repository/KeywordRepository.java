/*
 * Requests the search box's default keyword and, while the user types, suggestion words for the
 * typed text. Each request goes through BaseModel's call helper with the API method name, the
 * expected result type and any key/value parameters, and answers through the given callback.
 */
package com.melrevan.android.fruitbiz.search.repository;

import com.melrevan.android.fruitbiz.search.bean.KeywordBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.fruitbiz.search.bean.SuggestWordBean;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索框默认关键词
 */
public class KeywordRepository extends BaseModel<ApiService> {
    public KeywordRepository() {
    }

    public KeywordRepository(Context context) {
        super(context);
    }

    public void getGoodsKeyword(HttpCallback<KeywordBean> callback) {
        // No parameters are sent; the answer is parsed as one KeywordBean.
        call("getGoodsKeyword", KeywordBean.class, callback);
    }

    /**
     * 输入中的联想词
     */
    public void getSuggestSearchGood(String keyword, HttpCallback<List<SuggestWordBean>> callback) {
        // listOf(SuggestWordBean.class) gives a result type that matches the callback's
        // List<SuggestWordBean>.
        call("getSuggestSearchGood", listOf(SuggestWordBean.class), callback, "keyword", keyword);
    }
}
