/*
 * Wraps two server calls of the feedback page on BaseModel's call helper. getFeedbackConfig
 * fetches the feedback types, parsed as a list of FeedbackConfigBean. saveFeedbackInfo posts one
 * feedback with its type, labels, text, images, store and phone, and adapts the untyped reply to
 * the caller's Void callback.
 */
package com.melrevan.android.mine.feedback.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.mine.feedback.bean.FeedbackConfigBean;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.List;

/** Requests of the feedback page: the feedback types, and sending one feedback. */
public class FeedbackDataModel extends BaseModel<ApiService> {

    public FeedbackDataModel(Context context) {
        super(context);
    }

    public void getFeedbackConfig(HttpCallback<List<FeedbackConfigBean>> callback) {
        // The anonymous TypeToken subclass keeps the full generic type List<FeedbackConfigBean> at
        // runtime, which a plain Class could not carry.
        call("getFeedbackConfig", new TypeToken<List<FeedbackConfigBean>>() {
        }.getType(), callback);
    }

    /** The server answers no data; success reaches the caller with null. */
    public void saveFeedbackInfo(String type, List<String> labels, String content, List<String> images,
                                 String storeCode, String storeName, String phone,
                                 final HttpCallback<Void> callback) {
        // The reply is parsed as Object only to be discarded, and failures pass through with code
        // and error unchanged. Null labels or images go out as empty lists; the other null
        // arguments are sent as they are.
        call("saveFeedbackInfo", Object.class, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(null);
            }

            @Override
            public void onFail(int code, HttpError error) {
                callback.onFail(code, error);
            }
        }, "type", type,
                "labels", labels == null ? new ArrayList<String>() : labels,
                "content", content,
                "images", images == null ? new ArrayList<String>() : images,
                "storeCode", storeCode,
                "storeName", storeName,
                "phone", phone);
    }
}
