package com.melrevan.android.framework.api.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * The distribution channel of this build (the manifest meta-data "CHANNEL") and its version.
 */
public final class ChannelUtils {
    private static final String CHANNEL_KEY = "CHANNEL";
    private static final String DEFAULT_CHANNEL = "default";
    private static String channel;

    private ChannelUtils() {
    }

    /**
     * The channel named in the manifest, or "default" when the build names none.
     */
    public static synchronized String getChannel() {
        if (channel == null) {
            channel = readChannel(AppContextHolder.INSTANCE.getAppContext());
        }
        return channel;
    }

    private static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(CHANNEL_KEY);
            if (value != null && !TextUtils.isEmpty(value.toString())) {
                return value.toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Own package: not expected; the default channel is used.
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * The version name of the app, "" when it has none.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
