/*
 * Reports which API environment the build runs against, taken from the runtime environment
 * service, and whether that environment is production.
 */
package com.melrevan.android.framework.api;

import com.melrevan.android.content.center.config.ApiEnv;
import com.melrevan.android.content.center.config.RuntimeEnvService;
import com.melrevan.android.framework.api.spi.ServiceLoader2;

/**
 * 打包时配置的发布环境：取运行环境服务当前的接口环境。
 */
public class AppInfoConfig {

    /**
     * HttpUrlConfig 的环境 key（server.type1/2/3）。
     */
    public String getConfiguredReleaseType() {
        RuntimeEnvService service = ServiceLoader2.load(RuntimeEnvService.class);
        // With no RuntimeEnvService loaded, the environment falls back to ApiEnv.PRO, so
        // isReleaseX then returns true.
        ApiEnv env = service == null ? ApiEnv.PRO : service.getRuntimeApiEnv();
        return env.getType();
    }

    /**
     * 生产环境包。
     */
    public boolean isReleaseX() {
        return ApiEnv.PRO.getType().equals(getConfiguredReleaseType());
    }
}
