package com.melrevan.buy.portal.app;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.ChannelUtils;

/**
 * Facts about this installed app that requests and the settings page report: its version and a
 * compact description (channel, version, system, device) sent with every request.
 */
public class AppInfoManager {
    private static final AppInfoManager INSTANCE = new AppInfoManager();

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }

    public String getSoftVersion() {
        return AppContextHolder.INSTANCE.getAppVersionName();
    }

    /**
     * JSON with the keys channel, appVersion, os, osVersion and model.
     */
    public String getAppInfo() {
        JSONObject info = new JSONObject(true);
        info.put("channel", ChannelUtils.getChannel());
        info.put("appVersion", getSoftVersion());
        info.put("os", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        return info.toJSONString();
    }
}
