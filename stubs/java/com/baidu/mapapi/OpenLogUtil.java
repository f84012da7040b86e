// Stand-in for Baidu map SDK: switches for the SDK's own logging (kept, nothing is sent).
package com.baidu.mapapi;

public final class OpenLogUtil {
  private static boolean nativeLogAnalysisEnable;
  private static boolean mapLogEnable;

  private OpenLogUtil() {
  }

  public static void setNativeLogAnalysisEnable(boolean enable) {
    nativeLogAnalysisEnable = enable;
  }

  public static void setMapLogEnable(boolean enable) {
    mapLogEnable = enable;
  }

  public static boolean isMapLogEnable() {
    return mapLogEnable;
  }
}
