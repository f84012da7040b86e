/*
 * Holds the app-wide flags and settings in one place. The DEBUG flag is fixed once at class load
 * from a system property. The release-type checks compare the configured release type again on
 * every call. AppSettings is the only instance of AppSettings, and it reads and writes named keys
 * in CacheManager. Each getter gives a default ("" or 0) when nothing has been stored.
 */
package com.melrevan.buy.config;

import com.melrevan.android.content.center.config.ApiEnv;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;

/**
 * 应用配置：调试开关、当前接口环境的判断，以及本地保存的应用设置。
 */
public final class AppConfig {
    /**
     * 调试构建（系统属性 melrevan.debug=true 时开启）。
     */
    public static final boolean DEBUG = Boolean.getBoolean("melrevan.debug");

    /**
     * The AppSettings constructor is private, so this field is the only AppSettings object.
     * Callers get it through getAppSettings.
     */
    private static final AppSettings APP_SETTINGS = new AppSettings();

    private AppConfig() {
    }

    public static AppSettings getAppSettings() {
        return APP_SETTINGS;
    }

    /**
     * Read fresh on each call, not cached, so every isRelease*Type check sees the release type
     * configured right now.
     */
    private static String releaseType() {
        return AppContextHolder.INSTANCE.getAppInfoConfig().getConfiguredReleaseType();
    }

    public static boolean isReleaseTestType() {
        return ApiEnv.TEST.getType().equals(releaseType());
    }

    public static boolean isReleaseUatType() {
        return ApiEnv.UAT.getType().equals(releaseType());
    }

    public static boolean isReleaseOfficialType() {
        return ApiEnv.PRO.getType().equals(releaseType());
    }

    /**
     * 本地调试环境（server.type4）。
     */
    public static boolean isReleaseDebugType() {
        // The literal is on the left of equals, so a null release type gives false and no
        // exception.
        return "server.type4".equals(releaseType());
    }

    /**
     * 正式构建（非调试包）。
     */
    public static boolean isBuildOfficialType() {
        // Depends only on the DEBUG system property and not on the release type. A test or UAT
        // environment can still count as an official build.
        return !DEBUG;
    }

    /**
     * 保存在 CacheManager 中的应用设置。
     */
    public static final class AppSettings {
        private static final String KEY_VIP_PICK_UP_NAME = "vip_last_pick_up_order_user_name";
        private static final String KEY_VIP_PICK_UP_PHONE = "vip_last_pick_up_order_user_phone";
        private static final String KEY_DEVICE_ID_SOURCE = "device_id_source";
        private static final String KEY_LAST_LOGIN_PHONE = "last_login_phone_number";
        private static final String KEY_CLOSE_NOTICE_PROMPT = "close_notice_setting_prompt_time";
        private static final String KEY_LAST_RELEASE_TYPE = "last_release_type";

        private AppSettings() {
        }

        public String getVipLastPickUpOrderUserName() {
            return CacheManager.I.getString(KEY_VIP_PICK_UP_NAME, "");
        }

        public void setVipLastPickUpOrderUserName(String name) {
            CacheManager.I.putString(KEY_VIP_PICK_UP_NAME, name);
        }

        public String getVipLastPickUpOrderUserPhone() {
            return CacheManager.I.getString(KEY_VIP_PICK_UP_PHONE, "");
        }

        public void setVipLastPickUpOrderUserPhone(String phone) {
            CacheManager.I.putString(KEY_VIP_PICK_UP_PHONE, phone);
        }

        /**
         * 生成设备标识所用的来源（如一键登录的令牌或登录手机号）。
         */
        public void setDeviceIDSource(String source) {
            CacheManager.I.putString(KEY_DEVICE_ID_SOURCE, source);
        }

        public String getDeviceIDSource() {
            return CacheManager.I.getString(KEY_DEVICE_ID_SOURCE, "");
        }

        /**
         * 上次登录成功的手机号。
         */
        public String getPhoneNumber() {
            return CacheManager.I.getString(KEY_LAST_LOGIN_PHONE, "");
        }

        public void setPhoneNumber(String phone) {
            CacheManager.I.putString(KEY_LAST_LOGIN_PHONE, phone);
        }

        /**
         * 记下用户关闭“开启通知”提示的时间。
         */
        public void setCloseNoticeSettingPrompt() {
            // Stores the current wall-clock time in milliseconds. The getter returns 0 until this
            // has been called once.
            CacheManager.I.putLong(KEY_CLOSE_NOTICE_PROMPT, System.currentTimeMillis());
        }

        public long getCloseNoticeSettingPromptTime() {
            return CacheManager.I.getLong(KEY_CLOSE_NOTICE_PROMPT, 0L);
        }

        /**
         * 调试面板切换过的接口环境，未切换时为打包环境。
         */
        public String getLastReleaseType() {
            // When the key was never stored, the configured release type is returned. It is read
            // at call time, so it always matches releaseType() until a value is saved.
            return CacheManager.I.getString(KEY_LAST_RELEASE_TYPE,
                    AppContextHolder.INSTANCE.getAppInfoConfig().getConfiguredReleaseType());
        }
    }
}
