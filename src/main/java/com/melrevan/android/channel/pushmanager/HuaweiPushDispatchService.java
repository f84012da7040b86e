/*
 * HMS message service that forwards each callback to a delegate chosen once in the constructor.
 * When BaseService's channel is "GeTui" the delegate is an HmsPushMessageService; otherwise it is
 * a PluginHuaweiPlatformsService. A Service created with new has no base context attached, so each
 * delegate overrides getApplicationContext to return this service's context.
 */
package com.melrevan.android.channel.pushmanager;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.igexin.sdk.HmsPushMessageService;

public class HuaweiPushDispatchService extends HmsMessageService {


    private static final String TAG = HuaweiPushDispatchService.class.getSimpleName();
    private HmsMessageService pushService;

    public HuaweiPushDispatchService() {
        // The channel is read here, so it must be set before the system creates this service.
        // Otherwise isGT is false and the JiGuang path is taken.
        pushService = createPushService();
    }

    private HmsMessageService createPushService() {
        if (BaseService.isGT()) {
            //如果选择的是个推通道
            return new HmsPushMessageService() {
                @Override
                public Context getApplicationContext() {
                    return HuaweiPushDispatchService.this.getApplicationContext();
                }
            };
        } else {
            //选择是极光通道
            PluginHuaweiPlatformsService pluginHuaweiPlatformsService = new PluginHuaweiPlatformsService() {
                @Override
                public Context getApplicationContext() {
                    return HuaweiPushDispatchService.this.getApplicationContext();
                }
            };
            // The JiGuang delegate also receives this service as its context through setContext.
            pluginHuaweiPlatformsService.setContext(this);
            return pluginHuaweiPlatformsService;
        }
    }

    @Override

    public void onMessageReceived(RemoteMessage remoteMessage4J) {
        Log.d(TAG, "onMessageReceived");
        // Each message goes to the delegate unchanged.
        pushService.onMessageReceived(remoteMessage4J);
    }

    @Override
    public void onNewToken(String token) {
        // 获取token
        Log.d(TAG, "onNewToken(s):" + token);
        pushService.onNewToken(token);
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        // 获取token
        Log.d(TAG, "onNewToken(s,bundle):" + token);
        // Both onNewToken overloads forward their arguments as given.
        pushService.onNewToken(token, bundle);
    }


}
