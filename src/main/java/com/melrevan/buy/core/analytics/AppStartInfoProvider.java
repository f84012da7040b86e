/*
 * Builds the property map for an app start event. OS release, device model and manufacturer are
 * always set; the app's version name is added only when a context is given and the package lookup
 * succeeds.
 */
package com.melrevan.buy.core.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动事件的属性：应用版本与设备信息。
 */
public final class AppStartInfoProvider {
    private AppStartInfoProvider() {
    }

    public static Map<String, Object> getAppStartInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        info.put("manufacturer", Build.MANUFACTURER);
        if (context != null) {
            try {
                // Flags 0 asks for no optional package details, since only versionName is read.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("app_version", packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException ignored) {
                // 本应用总能查到自身
            }
        }
        return info;
    }
}
