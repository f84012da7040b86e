/*
 * Fetches the DuiBa URL from the server through BaseModel's call helper and hands the parsed
 * DuiBaBean to the callback.
 */
package com.melrevan.android.mine.main.model;

import com.melrevan.android.mine.main.bean.DuiBaBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城免登地址
 */
public class DuiBaModel extends BaseModel<ApiService> {
    public DuiBaModel() {
    }

    public DuiBaModel(Context context) {
        super(context);
    }

    /**
     * Sends no parameters; the reply is parsed straight into DuiBaBean.
     */
    public void getDuiBaUrl(HttpCallback<DuiBaBean> callback) {
        call("getDuiBaUrl", DuiBaBean.class, callback);
    }
}
