// Stand-in for Getui SDK (host stand-in): the app's Getui service base. A start intent carries the event: extra "action" =
// ACTION_PID / ACTION_CLIENT_ID ("clientid") / ACTION_ONLINE_STATE ("online") / ACTION_MESSAGE_DATA (GTTransmitMessage in
// "message") / ACTION_NOTIFICATION_ARRIVED, ACTION_NOTIFICATION_CLICKED (GTNotificationMessage in "message") /
// ACTION_COMMAND_RESULT (a GTCmdMessage in "message"); it is handed to the matching callback.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * A null intent, an action of 0 or an unknown action calls nothing, and returning START_NOT_STICKY
 * means a killed service is not recreated unless new start intents are pending.
 */
public abstract class GTIntentService extends Service {
  public static final int ACTION_PID = 1;
  public static final int ACTION_CLIENT_ID = 2;
  public static final int ACTION_ONLINE_STATE = 3;
  public static final int ACTION_MESSAGE_DATA = 4;
  public static final int ACTION_COMMAND_RESULT = 5;
  public static final int ACTION_NOTIFICATION_ARRIVED = 6;
  public static final int ACTION_NOTIFICATION_CLICKED = 7;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      Context context = getApplicationContext();
      switch (intent.getIntExtra("action", 0)) {
        case ACTION_PID:
          onReceiveServicePid(context, Process.myPid());
          break;
        case ACTION_CLIENT_ID:
          onReceiveClientId(context, intent.getStringExtra("clientid"));
          break;
        case ACTION_ONLINE_STATE:
          onReceiveOnlineState(context, intent.getBooleanExtra("online", false));
          break;
        case ACTION_MESSAGE_DATA:
          onReceiveMessageData(context, (GTTransmitMessage) intent.getSerializableExtra("message"));
          break;
        case ACTION_COMMAND_RESULT:
          onReceiveCommandResult(context, (GTCmdMessage) intent.getSerializableExtra("message"));
          break;
        case ACTION_NOTIFICATION_ARRIVED:
          onNotificationMessageArrived(context, (GTNotificationMessage) intent.getSerializableExtra("message"));
          break;
        case ACTION_NOTIFICATION_CLICKED:
          onNotificationMessageClicked(context, (GTNotificationMessage) intent.getSerializableExtra("message"));
          break;
        default:
          break;
      }
    }
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public abstract void onReceiveServicePid(Context context, int pid);

  public abstract void onReceiveClientId(Context context, String clientid);

  public abstract void onReceiveOnlineState(Context context, boolean online);

  public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

  public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

  public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

  public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

  /** Starts the app's GTIntentService (the manifest's service that extends this class) with an event intent. */
  static void deliver(Context context, Intent event) {
    // Starts the first declared service whose class loads and extends this one, passing a copy of
    // the event, and no match or a failed lookup delivers nothing.
    try {
      android.content.pm.PackageInfo info = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SERVICES);
      if (info.services == null) {
        return;
      }
      for (android.content.pm.ServiceInfo service : info.services) {
        Class<?> cls;
        try {
          cls = Class.forName(service.name);
        } catch (ClassNotFoundException e) {
          continue;
        }
        if (GTIntentService.class.isAssignableFrom(cls)) {
          context.startService(new Intent(event).setClassName(context, service.name));
          return;
        }
      }
    } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
      // not installed: nothing to deliver to
    }
  }
}
