/*
 * Requests the home page popup banner through the named call of its model base class and hands the
 * answer, read as a HomeDialogBannerContent, to the caller's callback.
 */
package com.melrevan.android.fruit.biz.location.api;

import com.melrevan.android.fruit.biz.location.bean.HomeDialogBannerContent;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页弹窗广告
 */
public class HomeDialogBannerApi extends BaseModel<ApiService> {
    public HomeDialogBannerApi() {
    }

    public HomeDialogBannerApi(Context context) {
        super(context);
    }

    public void getHomeDialogBanner(HttpCallback<HomeDialogBannerContent> callback) {
        // The call is named getHomeDialogBanner, and its answer is parsed into
        // HomeDialogBannerContent before the callback is called.
        call("getHomeDialogBanner", HomeDialogBannerContent.class, callback);
    }
}
