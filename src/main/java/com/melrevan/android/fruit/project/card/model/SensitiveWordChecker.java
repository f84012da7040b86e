/*
 * Sends blessing-card texts to the server for a sensitive-word check through BaseModel's call.
 */
package com.melrevan.android.fruit.project.card.model;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 祝福卡敏感词检查，含敏感词时失败
 */
public class SensitiveWordChecker extends BaseModel<ApiService> {
    public SensitiveWordChecker() {
    }

    public SensitiveWordChecker(Context context) {
        super(context);
    }

    public void checkSensitiveWord(List<String> contents, HttpCallback<Void> callback) {
        // The answer carries no data, hence Void, so the callback's success or failure is the
        // result. All the texts go in one request under the name contents.
        call("checkSensitiveWord", Void.class, callback, "contents", contents);
    }
}
