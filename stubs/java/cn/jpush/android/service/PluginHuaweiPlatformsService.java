// Stand-in for JPush SDK (host stand-in): the Huawei channel plugin; messages go to the app's JPush receivers.
package cn.jpush.android.service;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService extends HmsMessageService {
  private static final byte PLATFORM_HUAWEI = 2;
  private Context context;

  /**
   * Not a method of HmsMessageService; in this stub it sets the context that forwarded broadcasts
   * use, with the application context as the fallback when it is unset.
   */
  public void setContext(Context context) {
    this.context = context;
  }

  private Context context() {
    return context != null ? context : getApplicationContext();
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    JPushForward.notification(context(), remoteMessage.getMessageId(), remoteMessage.getTitle(), remoteMessage.getBody(),
        remoteMessage.getData(), PLATFORM_HUAWEI);
  }

  @Override
  public void onNewToken(String token) {
    JPushForward.registration(context(), token, PLATFORM_HUAWEI);
  }

  @Override
  public void onNewToken(String token, Bundle bundle) {
    onNewToken(token);
  }
}
