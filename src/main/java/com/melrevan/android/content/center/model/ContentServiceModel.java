/*
 * Requests the content center's startup data from the server; each method hands an endpoint name,
 * the class to parse the response into and the caller's HttpCallback to the inherited call.
 */
package com.melrevan.android.content.center.model;

import com.melrevan.android.content.center.ratio.bean.BannerSizeDataEntity;
import com.melrevan.android.content.center.h5.H5UrlConfigBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容中心的启动配置：横幅尺寸、H5 地址配置
 */
public class ContentServiceModel extends BaseModel<ApiService> {
    public ContentServiceModel() {
    }

    public ContentServiceModel(Context context) {
        super(context);
    }

    public void getBannerSize(HttpCallback<BannerSizeDataEntity> callback) {
        call("getBannerSize", BannerSizeDataEntity.class, callback);
    }

    /**
     * The H5UrlConfigBean requested here is the type that H5UrlConfig stores through
     * setH5UrlConfigBean.
     */
    public void getH5UrlConfig(HttpCallback<H5UrlConfigBean> callback) {
        call("getH5UrlConfig", H5UrlConfigBean.class, callback);
    }
}
