// Stand-in for Getui SDK (host stand-in): the app's Getui core service base (keeps the SDK alive; no binding here).
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
