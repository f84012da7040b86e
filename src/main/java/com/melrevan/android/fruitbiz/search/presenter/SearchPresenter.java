/*
 * Sends the keyword search through BaseModel's call helper with the API method name, the result
 * type and the "keyword" parameter. The parsed SearchResultBean or the failure then goes to the
 * caller's callback.
 */
package com.melrevan.android.fruitbiz.search.presenter;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.fruitbiz.search.bean.SearchResultBean;
import com.melrevan.android.okretrofit.request.ApiService;

/**
 * Searches the fruit goods (in-time and nationwide) of the current store by keyword.
 */
public class SearchPresenter extends BaseModel<ApiService> {

    public SearchPresenter(Context context) {
        super(context);
    }

    public void getSearchGoodByKeyWord(String keyword, HttpCallback<SearchResultBean> callback) {
        // The keyword is passed as given; trimming or empty checks are up to the caller.
        call("getSearchGoodByKeyWord", SearchResultBean.class, callback, "keyword", keyword);
    }
}
