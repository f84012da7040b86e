/*
 * Stores the chosen push channel name in one static field, which each subclass constructor
 * overwrites. isJG and isGT compare it with "JiGuang" and "GeTui", and both return false before it
 * is set.
 */
package com.melrevan.android.channel.pushmanager;

import android.app.Service;
import android.text.TextUtils;

public abstract class BaseService extends Service {
    private static String channelName;

    public BaseService(String channelName) {
        BaseService.channelName = channelName;
    }

    public static boolean isJG() {
        if (TextUtils.equals(channelName, "JiGuang")) {
            return true;
        }
        return false;
    }

    public static boolean isGT() {
        if (TextUtils.equals(channelName, "GeTui")) {
            return true;
        }
        return false;
    }

}
