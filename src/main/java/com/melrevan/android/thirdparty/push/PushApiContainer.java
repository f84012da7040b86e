/*
 * Holds one process-wide PushApi that forwards every call to a delegate picked in init. Call init
 * first: until a delegate is found, getDeviceId returns null, getChannel returns an empty string
 * and the other calls do nothing. getInstance creates the instance on first use and returns the
 * same one afterwards.
 */
package com.melrevan.android.thirdparty.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melrevan.android.thirdparty.push.api.PushApi;
import com.melrevan.android.framework.api.spi.ServiceLoader2;

import java.util.ServiceLoader;

public class PushApiContainer implements PushApi {
    private static PushApiContainer sPushApiContainer;
    private PushApi currentPushApi;

    public static PushApiContainer getInstance() {
        if (null == sPushApiContainer) {
            sPushApiContainer = new PushApiContainer();
        }
        return sPushApiContainer;
    }

    @Override
    public void init(Context context, boolean isInTestSide, String appId, String channelName) {
        // An empty or null channel leaves the choice to ServiceLoader2; otherwise each provider
        // registered for PushApi is checked.
        if (TextUtils.isEmpty(channelName)) {
            currentPushApi = ServiceLoader2.load(PushApi.class);
        } else {
            ServiceLoader<PushApi> pushApis = ServiceLoader.load(PushApi.class);
            // The loop does not stop at a match, so the last provider reporting that channel wins;
            // with no match, a delegate from an earlier init is kept.
            for (PushApi pushApi : pushApis) {
                if (TextUtils.equals(channelName, pushApi.getChannel())) {
                    Log.d("PushApiContainer", pushApi.getClass().getCanonicalName());
                    currentPushApi = pushApi;
                }
            }
        }
        // The delegate receives the same arguments, channelName included.
        if (null != currentPushApi) {
            currentPushApi.init(context, isInTestSide, appId, channelName);
        }
    }

    @Override
    public String getDeviceId() {
        if (null != currentPushApi) {
            return currentPushApi.getDeviceId();
        }
        return null;
    }

    @Override
    public void killProcess() {
        if (null != currentPushApi) {
            currentPushApi.killProcess();
        }
    }

    @Override
    public void destroy() {
        if (null != currentPushApi) {
            currentPushApi.destroy();
        }
    }

    @Override
    public void sendFeedbackMessage(Context context, String messageId, byte cmd, boolean isConnected) {
        if (null != currentPushApi) {
            currentPushApi.sendFeedbackMessage(context, messageId, cmd, isConnected);
        }
    }

    @Override
    public String getChannel() {
        if (null != currentPushApi) {
            return currentPushApi.getChannel();
        }
        return "";
    }
}
