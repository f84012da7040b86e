/*
 * Runtime settings the app reads: API environment, gray-host mode, dialog timing intervals, gray
 * and mixed-pay flags, and crash-report setup. get returns the implementation found through
 * ServiceLoader2.
 */
package com.melrevan.android.content.center.config;

import android.content.Context;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

public interface RuntimeEnvService {

    ApiEnv getRuntimeApiEnv();

    void configRuntimeCrash(Context context, String userId);

    GrayHostMode getGrayHostMode();

    long getFruitMainPageShowPermissionDialogTime();

    long getFruitMainPageShowNotifyDialogTime();

    /**
     * 是否为灰度
     */
    boolean isGrayModel();

    /**
     * 是否开启混合支付，返回true打开
     */
    boolean isOpenMixPay();

    static RuntimeEnvService get() {
        return ServiceLoader2.load(RuntimeEnvService.class);
    }
}
