// Stand-in for JPush SDK (host stand-in): core helper; the registration id as JPushInterface derives it.
package cn.jpush.android.helper;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JCoreHelper {
  public static String getRegistrationID(Context context) {
    return JPushInterface.getRegistrationID(context);
  }
}
