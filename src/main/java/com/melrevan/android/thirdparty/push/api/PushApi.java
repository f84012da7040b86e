/*
 * Contract for one push service: setup with app id and channel, device id lookup, teardown, and
 * feedback for a message's command byte.
 */
package com.melrevan.android.thirdparty.push.api;

import android.content.Context;

public interface PushApi {

    void init(Context context, boolean isInTestSide, String appId, String channelName);

    String getDeviceId();

    void destroy();

    void killProcess();

    void sendFeedbackMessage(Context context, String msgId, byte cmd, boolean success);

    String getChannel();
}
