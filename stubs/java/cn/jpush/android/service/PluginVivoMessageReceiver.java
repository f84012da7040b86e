// Stand-in for JPush SDK (host stand-in): the vivo channel plugin; the vivo reg id goes to the app's JPush receivers.
package cn.jpush.android.service;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PluginVivoMessageReceiver extends OpenClientPushMessageReceiver {
  private static final byte PLATFORM_VIVO = 5;

  @Override
  public void onReceiveRegId(Context context, String regId) {
    JPushForward.registration(context, regId, PLATFORM_VIVO);
  }
}
