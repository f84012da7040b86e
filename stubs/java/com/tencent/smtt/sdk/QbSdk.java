// Stand-in for Tencent X5 web view (host stand-in, hands on to android.webkit): the X5 core loader; no X5 core here, so pages run on the system web view.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
  public static boolean canLoadX5(Context context) {
    return false;
  }

  public static boolean isTbsCoreInited() {
    return false;
  }
}
