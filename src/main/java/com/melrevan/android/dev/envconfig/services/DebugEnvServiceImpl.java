/*
 * Supplies the debug build's runtime environment settings. The API environment, the gray host mode
 * and two switches are read from CacheManager under the string keys declared here, so whatever
 * writes those keys elsewhere changes what each getter returns on its next call. The two dialog
 * delays are fixed values. configRuntimeCrash installs the exception handler from
 * ExceptionControlProvider.
 */
package com.melrevan.android.dev.envconfig.services;

import android.content.Context;

import com.melrevan.android.content.center.config.ApiEnv;
import com.melrevan.android.content.center.config.GrayHostMode;
import com.melrevan.android.content.center.config.RuntimeEnvService;
import com.melrevan.android.dev.envconfig.crash.ExceptionControlProvider;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.log.FLogger;

@com.melrevan.android.framework.api.spi.ServiceProvider(order = 1)
public class DebugEnvServiceImpl implements RuntimeEnvService {//debug

    /**
     * The stored key name differs from the constant name; changing the string would leave values
     * already saved under the old key unread.
     */
    public final static String RUNTIME_API_ENV_KEY = "last_release_type";
    public final static String RUNTIME_IS_GRAY_MODEL_KEY = "runtime_is_gray_model_key";
    public final static String RUNTIME_IS_OPEN_MIX_KEY = "runtime_is_open_mix_key";
    /**
     * 灰度模式key
     */
    public final static String GRAY_HOST_MODE_KEY = "gray_host_mode_type";

    @Override
    public ApiEnv getRuntimeApiEnv() {
        // With nothing stored, the type of ApiEnv.TEST is used, so a fresh install resolves to the
        // test environment.
        String lastReleaseType = CacheManager.I.getString(RUNTIME_API_ENV_KEY, ApiEnv.TEST.getType());
        return ApiEnv.getEnv(lastReleaseType);
    }

    @Override
    public GrayHostMode getGrayHostMode() {
        String grayHostModeKey = CacheManager.I.getString(GRAY_HOST_MODE_KEY, GrayHostMode.CONFIG_GRAY_HOST.getType());
        return GrayHostMode.getMode(grayHostModeKey);
    }

    @Override
    public boolean isGrayModel() {
        return CacheManager.I.getBoolean(RUNTIME_IS_GRAY_MODEL_KEY, false);
    }

    @Override
    public long getFruitMainPageShowPermissionDialogTime() {
        // 60,000 ms, one minute; the notify delay below is 300,000 ms, five minutes.
        return 1 * 60 * 1000;
    }

    @Override
    public long getFruitMainPageShowNotifyDialogTime() {
        return 5 * 60 * 1000;
    }

    @Override
    public boolean isOpenMixPay() {
        return CacheManager.I.getBoolean(RUNTIME_IS_OPEN_MIX_KEY, true);
    }

    @Override
    public void configRuntimeCrash(Context context, String processName) {
        FLogger.I.debug("RuntimeEnvService", "config exception handler");
        ExceptionControlProvider.getExceptionControl().init(context);
    }
}
