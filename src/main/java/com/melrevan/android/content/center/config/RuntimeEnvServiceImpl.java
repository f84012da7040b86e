/*
 * Implementation of the runtime environment settings. The API environment and gray-host mode are
 * fixed constants, and the dialog intervals are fixed millisecond spans. The gray and mixed-pay
 * flags are read live from SystemConfigManager on each call, so they follow whatever config
 * ContentServiceTask stored. configRuntimeCrash sets up the CrashReport library.
 */
package com.melrevan.android.content.center.config;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.ChannelUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class RuntimeEnvServiceImpl implements RuntimeEnvService {

    @Override
    public ApiEnv getRuntimeApiEnv() {
        return ApiEnv.PRO;
    }

    @Override
    public GrayHostMode getGrayHostMode() {
        return GrayHostMode.CONFIG_GRAY_HOST;
    }

    @Override
    public long getFruitMainPageShowPermissionDialogTime() {
        // 2 * 24 * 60 * 60 is 172800 as an int, and multiplying by 1000L makes it a long:
        // 172,800,000 ms, two days.
        return 2 * 24 * 60 * 60 * 1000L;
    }

    @Override
    public long getFruitMainPageShowNotifyDialogTime() {
        // 7 * 24 * 60 * 60 * 1000L = 604,800,000 ms, seven days.
        return 7 * 24 * 60 * 60 * 1000L;
    }

    @Override
    public boolean isGrayModel() {
        // Reads the stored system config on every call, so the result changes once a new config is
        // stored.
        return SystemConfigManager.getSystemConfig().isGrayModel();
    }

    @Override
    public boolean isOpenMixPay() {
        return SystemConfigManager.getSystemConfig().isOpenMixPay();
    }

    @Override
    public void configRuntimeCrash(Context context, String userId) {
        FLogger.I.debug("RuntimeEnvService", "config bugly");
        // 腾讯bugly初始化
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(context.getPackageName());
        // The app id comes from ConfigService; the package name is set as the channel before this
        // call.
        CrashReport.initCrashReport(context, ConfigService.I.getBuglyAppID(), false, strategy);
        // A null or empty userId leaves the user id unset.
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(userId);
        }

        String channel = ChannelUtils.getChannel();
        String versionName = ChannelUtils.getVersionName(context);

        strategy.setAppChannel(channel);
        strategy.setAppVersion(versionName);
        // 30000 ms is a 30-second report delay.
        strategy.setAppReportDelay(30000L);
    }
}
