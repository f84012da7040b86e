/*
 * Forwards each recommendation request to a nested BaseModel subclass that names the server call
 * and its parameters; the presenter holds no state beyond that model. Personalised recommendation
 * uses a boolean status and answers a RecommendStatus. The user-tag switch uses a string status.
 * Every result reaches the caller's HttpCallback unchanged.
 */
package com.melrevan.android.mine.setting.presenter;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.mine.setting.bean.RecommendStatus;
import com.melrevan.android.okretrofit.request.ApiService;

/**
 * Reads and changes the personalised-recommendation setting and the user-tag switch on the
 * server.
 */
public class RecommendedManagerPresenter {
    private final RecommendModel model;

    public RecommendedManagerPresenter(Context context) {
        this.model = new RecommendModel(context);
    }

    public void getRecommendStatus(HttpCallback<RecommendStatus> callback) {
        model.getRecommendStatus(callback);
    }

    public void updateRecommend(boolean enabled, HttpCallback<RecommendStatus> callback) {
        model.updateRecommend(enabled, callback);
    }

    /** status "2" on, "1" off. */
    public void handleUserTagSwitch(String status, HttpCallback<Object> callback) {
        model.handleUserTagSwitch(status, callback);
    }

    /** Answers "2" when the user-tag recommendation is on. */
    public void userTagSwitchDetail(HttpCallback<String> callback) {
        model.userTagSwitchDetail(callback);
    }

    /**
     * Static, so it holds no reference to the presenter; each presenter creates one with its own
     * Context.
     */
    static class RecommendModel extends BaseModel<ApiService> {
        RecommendModel(Context context) {
            super(context);
        }

        void getRecommendStatus(HttpCallback<RecommendStatus> callback) {
            call("getRecommendStatus", RecommendStatus.class, callback);
        }

        void updateRecommend(boolean enabled, HttpCallback<RecommendStatus> callback) {
            // The boolean is sent as "status"; the reply is parsed into RecommendStatus, so the
            // caller sees the state the server reports.
            call("updateRecommend", RecommendStatus.class, callback, "status", enabled);
        }

        void handleUserTagSwitch(String status, HttpCallback<Object> callback) {
            // The status string is sent as given, with no check against "1" or "2"; the reply is
            // parsed as a plain Object.
            call("handleUserTagSwitch", Object.class, callback, "status", status);
        }

        void userTagSwitchDetail(HttpCallback<String> callback) {
            // The reply is parsed as a String and passed on as is.
            call("userTagSwitchDetail", String.class, callback);
        }
    }
}
