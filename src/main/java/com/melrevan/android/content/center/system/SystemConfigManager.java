package com.melrevan.android.content.center.system;

import android.os.SystemClock;
import android.text.TextUtils;

import com.melrevan.android.content.center.system.bean.SystemConfig;

/**
 * The server's system config and the server clock. The config carries the server time of the
 * moment it was fetched; the current server time adds the device time passed since then. Until
 * a config arrives the device clock is used.
 */
public final class SystemConfigManager {
    private static volatile SystemConfig systemConfig;

    private SystemConfigManager() {
    }

    /** null (a failed fetch) drops the config; getSystemConfig then answers with an empty one. */
    public static void putSysConfig(SystemConfig config) {
        if (config == null) {
            // a failed load drops an earlier config: the defaults apply until the next load
            systemConfig = null;
            return;
        }
        config.setLastDeviceTime(SystemClock.elapsedRealtime());
        systemConfig = config;
    }

    public static SystemConfig getSystemConfig() {
        SystemConfig config = systemConfig;
        if (config == null) {
            config = new SystemConfig();
            systemConfig = config;
        }
        return config;
    }

    /** Now on the server's clock, in milliseconds. */
    public static long getCurrServerTime() {
        SystemConfig config = systemConfig;
        if (config == null || config.getSysMilliseconds() <= 0) {
            return System.currentTimeMillis();
        }
        return config.getSysMilliseconds() + (SystemClock.elapsedRealtime() - config.getLastDeviceTime());
    }

    /** Seconds between two launch dialogs; 0 when the server sets none. */
    public static long getLaunchDialogTimeDiff() {
        String diff = getSystemConfig().getLaunchDialogTimeDiff();
        if (TextUtils.isEmpty(diff)) {
            return 0;
        }
        try {
            return Long.parseLong(diff.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
