/*
 * An Activity that hands each Intent it receives to the notification service from MessageCenter
 * through onLineReceive, passing itself as the Context. onCreate forwards the starting Intent and
 * onNewIntent forwards later ones, so the activity does no handling of its own.
 */
package com.melrevan.android.message.center.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.message.center.service.MessageListener;

public class NotificationClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FLogger.I.debug("push", "自定义通知点击 NotificationClickActivity onCreate intent");
        MessageListener service = MessageCenter.getMsgCenterService();
        // The service takes this activity as its Context, so what happens to the screen after the
        // tap depends on that service.
        service.getNotificationService().onLineReceive(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FLogger.I.debug("push", "自定义通知点击 NotificationClickActivity onNewIntent");
        MessageListener service = MessageCenter.getMsgCenterService();
        // Passes the new Intent as given, because getIntent still returns the one the activity
        // started with.
        service.getNotificationService().onLineReceive(this, intent);
    }
}
