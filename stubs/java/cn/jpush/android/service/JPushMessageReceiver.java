// Stand-in for JPush SDK (host stand-in): the app's JPush receiver base; a JPush broadcast (message,
// notification arrived/opened, registration) is parsed and handed to the matching callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent == null ? null : intent.getAction();
    if (action == null) {
      return;
    }
    byte platform = intent.getByteExtra(JPushInterface.EXTRA_PLATFORM, (byte) 0);
    switch (action) {
      case JPushInterface.ACTION_MESSAGE_RECEIVED: {
        CustomMessage message = new CustomMessage();
        message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        message.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
        message.appId = context.getPackageName();
        message.platform = platform;
        onMessage(context, message);
        break;
      }
      case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
      case JPushInterface.ACTION_NOTIFICATION_OPENED: {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        // This stub fills appkey with the package name, whereas JPush gives the app's JPush AppKey
        // here.
        message.appkey = context.getPackageName();
        message.platform = platform;
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
          onNotifyMessageOpened(context, message);
        } else {
          onNotifyMessageArrived(context, message);
        }
        break;
      }
      case JPushInterface.ACTION_REGISTRATION_ID:
        onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        break;
      default:
        break;
    }
  }

  public void onMessage(Context context, CustomMessage customMessage) {
  }

  public void onNotifyMessageArrived(Context context, NotificationMessage message) {
  }

  public void onNotifyMessageOpened(Context context, NotificationMessage message) {
  }

  public void onRegister(Context context, String registrationId) {
  }
}
