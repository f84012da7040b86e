/*
 * Runs at app startup through androidx.startup, after the framework and host-gray initializers,
 * and fills the content center's shared configuration holders. create builds the model, then
 * requests the system config, the banner sizes and the H5 URL config, and afterwards initializes
 * PatchManager and CosService. Each callback writes its result into a static or singleton holder
 * (SystemConfigManager, BannerRatioManager, H5UrlConfig) that other code reads later. create
 * returns true once these calls have returned, whatever the callbacks later report.
 */
package com.melrevan.android.content.center;

import android.content.Context;

import androidx.startup.Initializer;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.content.center.cos.connection.CosService;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.content.center.h5.H5UrlConfigBean;
import com.melrevan.android.content.center.model.ContentServiceModel;
import com.melrevan.android.content.center.patch.PatchManager;
import com.melrevan.android.content.center.ratio.BannerRatioManager;
import com.melrevan.android.content.center.ratio.bean.BannerSizeDataEntity;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.content.center.system.bean.SystemConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.FrameworkTask;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.http.HostGrayConfigTask;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.cache.CacheMode;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.okretrofit.request.RtPostRequest;

import java.util.Arrays;
import java.util.List;

/**
 * 内容中心
 */

public class ContentServiceTask implements Initializer<Boolean> {

    private static final String TAG = "Initializer-ContentServiceTask";
    /**
     * Set only in create; getBannerSize and getH5UrlConfig dereference it, so they must run after
     * it is assigned.
     */
    private ContentServiceModel mContentServiceModel;

    @Override
    public Boolean create(Context context) {
        FLogger.I.debug(TAG, "begin run");
        // The model must be built before getBannerSize and getH5UrlConfig run; getSysConfig is
        // static and does not use it.
        mContentServiceModel = new ContentServiceModel(AppContextHolder.INSTANCE.getAppContext());
        // The three config requests do not depend on each other; their results go to separate
        // holders.
        getSysConfig();
        getBannerSize();
        getH5UrlConfig();
        PatchManager.init();
        CosService.initCos();
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // androidx.startup runs these two initializers before this one, so framework services and
        // the host-gray setup are ready when create runs.
        return Arrays.asList(FrameworkTask.class, HostGrayConfigTask.class);
    }

    /**
     * 获取h5url配置列表
     */
    private void getH5UrlConfig() {
        mContentServiceModel.getH5UrlConfig(new HttpCallback<H5UrlConfigBean>() {
            @Override
            public void onSuccess(H5UrlConfigBean data) {
                // The bean is handed over as received, so whatever data holds, null included,
                // replaces the previous bean.
                H5UrlConfig.getDefault().setH5UrlConfigBean(data);
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // On failure H5UrlConfig is not touched and keeps any bean it already had.
                FLogger.I.debug(TAG, error.getErrorMessage());
            }
        });
    }

    /**
     * 获取banner尺寸
     */
    private void getBannerSize() {
        mContentServiceModel.getBannerSize(new HttpCallback<BannerSizeDataEntity>() {

            @Override
            public void onSuccess(BannerSizeDataEntity data) {
                // A null body keeps the previously stored banner sizes, but the finish line below
                // is still logged.
                if (data != null) {
                    BannerRatioManager.getInstance().setBannerSizeInfoEntity(data.getBannerSize());
                }
                FLogger.I.debug(TAG, "getBannerSize finish");
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                FLogger.I.debug(TAG, error.getErrorMessage());
            }
        });
    }

    /**
     * 获取系统配置
     */
    private static void getSysConfig() {
        // Unlike the other two requests, this one is built here directly rather than through the
        // model.
        RtPostRequest<HttpResult<SystemConfig>> postRequest = new RtPostRequest<>("config/v1/getSystemConfig");
        // The cache mode chosen here reads a cached result when the request fails; the -1 cache
        // time is passed to the request unchanged.
        postRequest.headers("head_host_type", "svl")
                .cacheTime(-1L)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.execute(new ResultCallback<HttpResult<SystemConfig>, SystemConfig>() {
                    @Override
                    public void onError(HttpResult<SystemConfig> result) {
                        // The base error handling runs first, then null is passed on, so
                        // SystemConfigManager gets an explicit empty value on every error.
                        super.onError(result);
                        SystemConfigManager.putSysConfig(null);
                    }

                    @Override
                    public void onSuccess(SystemConfig data) {
                        SystemConfigManager.putSysConfig(data);
                    }
                });
    }

}
