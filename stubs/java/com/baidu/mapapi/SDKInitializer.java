// Stand-in for Baidu map SDK: SDK start-up; remembers the privacy consent and that it was initialised (no network here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
  private static volatile boolean agreePrivacy;
  private static volatile boolean initialized;

  private SDKInitializer() {
  }

  public static void setAgreePrivacy(Context context, boolean agree) {
    agreePrivacy = agree;
  }

  public static boolean getAgreePrivacy() {
    return agreePrivacy;
  }

  public static void initialize(Context context) {
    if (!agreePrivacy) {
      throw new IllegalStateException("please agree privacy before initialize");
    }
    initialized = true;
  }

  public static boolean isInitialized() {
    return initialized;
  }
}
