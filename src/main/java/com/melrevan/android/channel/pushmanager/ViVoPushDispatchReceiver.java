/*
 * Receives vivo registration ids and passes each one on after the base class sees it. The second
 * receiver is picked at construction from BaseService: VivoPushMessageReceiver when the channel is
 * "GeTui", otherwise PluginVivoMessageReceiver.
 */
package com.melrevan.android.channel.pushmanager;

import android.content.Context;

import cn.jpush.android.service.PluginVivoMessageReceiver;

import com.igexin.sdk.VivoPushMessageReceiver;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class ViVoPushDispatchReceiver extends OpenClientPushMessageReceiver {

    private OpenClientPushMessageReceiver receiver;

    public ViVoPushDispatchReceiver() {
        receiver = createReceiver();
    }

    private OpenClientPushMessageReceiver createReceiver() {
        if (BaseService.isGT()) {
            //如果选择的是个推通道
            return new VivoPushMessageReceiver();
        } else {
            //如果选择的是极光通道
            return new PluginVivoMessageReceiver();
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
        // Forwards the same context and id to the chosen receiver.
        receiver.onReceiveRegId(context, regId);

    }
}
