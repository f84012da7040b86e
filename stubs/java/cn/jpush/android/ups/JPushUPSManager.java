// Stand-in for JPush SDK (host stand-in): registers the device with the app key and answers its registration id
// (see JPushInterface.getRegistrationID) through the callback on the main thread; return code 0 = success.
package cn.jpush.android.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static void registerToken(final Context context, String appId, String appKey, String appSecret, final UPSRegisterCallBack callBack) {
    final boolean ok = appId != null && !appId.isEmpty();
    if (ok) {
      setKey(appId);
    }
    MAIN.post(() -> {
      if (callBack != null) {
        callBack.onResult(ok ? new TokenResult(JPushInterface.getRegistrationID(context), 0) : new TokenResult(null, 1001));
      }
    });
  }

  public static void unRegisterToken(Context context, final UPSUnRegisterCallBack callBack) {
    setKey(null);
    MAIN.post(() -> {
      if (callBack != null) {
        callBack.onResult(new TokenResult(null, 0));
      }
    });
  }

  private static void setKey(String key) {
    try {
      java.lang.reflect.Method m = JPushInterface.class.getDeclaredMethod("setAppKey", String.class);
      m.setAccessible(true);
      m.invoke(null, key);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
