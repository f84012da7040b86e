// Stand-in for JPush SDK (host stand-in): the app's JPush common service base (keeps the SDK's process alive; no binding here).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
