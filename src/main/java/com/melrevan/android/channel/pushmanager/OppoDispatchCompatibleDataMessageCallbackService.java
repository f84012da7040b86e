/*
 * Oppo compatible data-message service that also hands each message to a delegate chosen once in
 * the constructor. When BaseService's channel is "GeTui" the delegate is an OppoPushService;
 * otherwise it is a PluginOppoPushService. Both delegates return this service's application
 * context.
 */
package com.melrevan.android.channel.pushmanager;

import android.content.Context;

import cn.jpush.android.service.PluginOppoPushService;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.igexin.sdk.OppoPushService;

public class OppoDispatchCompatibleDataMessageCallbackService extends CompatibleDataMessageCallbackService {

    private CompatibleDataMessageCallbackService compatibleService;

    public OppoDispatchCompatibleDataMessageCallbackService() {
        // The channel must already be set when the system creates this service, or the
        // PluginOppoPushService path is used.
        compatibleService = createCompatibleService();
    }

    private CompatibleDataMessageCallbackService createCompatibleService() {
        if (BaseService.isGT()) {
            //如果选择个推通道
            return new OppoPushService() {
                @Override
                public Context getApplicationContext() {
                    return OppoDispatchCompatibleDataMessageCallbackService.this.getApplicationContext();
                }
            };


        } else {
            //如果选择的是极光通道
            return new PluginOppoPushService() {
                @Override
                public Context getApplicationContext() {
                    return OppoDispatchCompatibleDataMessageCallbackService.this.getApplicationContext();
                }
            };


        }
    }

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The base class processes the message first; then the delegate gets the same context and
        // message.
        super.processMessage(context, dataMessage);
        compatibleService.processMessage(context, dataMessage);
    }


}
