// Stand-in for Getui SDK (host stand-in): the Huawei channel plugin; messages become notifications for the app's GTIntentService.
package com.igexin.sdk;

import android.content.Intent;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.igexin.sdk.message.GTNotificationMessage;

/**
 * Copies the id, title and body into a notification-arrived event, and a new token becomes a
 * client-id event.
 */
public class HmsPushMessageService extends HmsMessageService {
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    GTNotificationMessage message = new GTNotificationMessage();
    message.setMessageId(remoteMessage.getMessageId());
    message.setTitle(remoteMessage.getTitle());
    message.setContent(remoteMessage.getBody());
    message.setPkgName(getApplicationContext().getPackageName());
    GTIntentService.deliver(getApplicationContext(), new Intent()
        .putExtra("action", GTIntentService.ACTION_NOTIFICATION_ARRIVED).putExtra("message", message));
  }

  @Override
  public void onNewToken(String token) {
    GTIntentService.deliver(getApplicationContext(), new Intent()
        .putExtra("action", GTIntentService.ACTION_CLIENT_ID).putExtra("clientid", token));
  }
}
