/*
 * Static entry point for looking up component services; every lookup goes through ServiceLoader2
 * except the one for the analytics tracker.
 */
package com.melrevan.android;

import com.melrevan.android.framework.api.spi.ServiceLoader2;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.android.service.login.UserService;

/**
 * 组件服务的统一入口：返回应用为该接口注册的唯一实现（见 {@link ServiceLoader2}）。
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T service(Class<T> serviceClass) {
        return ServiceLoader2.load(serviceClass);
    }

    public static UserService getGlobalUserService() {
        return service(UserService.class);
    }

    /**
     * 页面埋点（按 “页面码_页面名&元素码_元素名” 上报）。
     */
    public static AnalyticsTracker getSensorsDataService() {
        // Returns the tracker's own singleton rather than one looked up through ServiceLoader2.
        return AnalyticsTracker.getInstance();
    }
}
