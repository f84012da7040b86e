// Stand-in for Huawei HMS push (host stand-in): the Huawei push service base; a started intent with extras (message_id,
// data, title, body) becomes onMessageReceived, one with "token" becomes onNewToken.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Bundle extras = intent == null ? null : intent.getExtras();
    if (extras != null) {
      if (extras.containsKey("token")) {
        onNewToken(extras.getString("token"), extras);
      } else {
        onMessageReceived(new RemoteMessage(extras));
      }
    }
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  public void onNewToken(String token, Bundle bundle) {
    onNewToken(token);
  }
}
