/*
 * Wraps three configuration endpoints (the splash ad, a banner for a position, and the
 * customer-service FAQ) as methods. Each method hands the inherited call an endpoint name, the
 * type to read the reply into, the caller's callback and then name/value parameter pairs. Results
 * and failures reach the caller only through that callback.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.user.FaqEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置内容：启动页广告、通用横幅、客服常见问题
 */
public class ConfigModel extends BaseModel<ApiService> {
    public ConfigModel() {
    }

    public ConfigModel(Context context) {
        super(context);
    }

    /**
     * 启动页广告；screenType 为 "X"（长屏）或 "N"
     */
    public void splashScreenInfo(String screenType, HttpCallback<BannerContent> callback) {
        call("splashScreenInfo", BannerContent.class, callback, "screenType", screenType);
    }

    public void getCommonBannerConfig(String position, HttpCallback<BannerContent> callback) {
        call("getCommonBannerConfig", BannerContent.class, callback, "position", position);
    }

    public void getCustomServiceFAQ(HttpCallback<ArrayList<FaqEntity>> callback) {
        // typeOf pairs ArrayList with FaqEntity so the reply type keeps its element type, which
        // ArrayList.class alone would lose to erasure.
        call("getCustomServiceFAQ", typeOf(ArrayList.class, FaqEntity.class), callback);
    }
}
