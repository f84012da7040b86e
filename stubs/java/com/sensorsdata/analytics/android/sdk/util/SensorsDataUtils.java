// Stand-in for SensorsData analytics (host stand-in, nothing is sent): reads the channel (utm_*) parameters of a
// scheme url the app was opened with and keeps them where the app can read them back.
package com.sensorsdata.analytics.android.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SensorsDataUtils {
  private static final Map<String, String> LATEST_UTM = new HashMap<>();

  private SensorsDataUtils() {
  }

  public static void handleSchemeUrl(Activity activity, Intent intent) {
    Uri uri = intent == null ? null : intent.getData();
    if (uri == null || uri.isOpaque()) {
      return;
    }
    Map<String, String> utm = new HashMap<>();
    for (String name : uri.getQueryParameterNames()) {
      if (name.startsWith("utm_")) {
        utm.put(name, uri.getQueryParameter(name));
      }
    }
    if (!utm.isEmpty()) {
      synchronized (LATEST_UTM) {
        LATEST_UTM.clear();
        LATEST_UTM.putAll(utm);
      }
    }
  }

  /** The channel parameters of the last scheme url that had any. */
  public static Map<String, String> getLatestUtmProperties() {
    synchronized (LATEST_UTM) {
      return Collections.unmodifiableMap(new HashMap<>(LATEST_UTM));
    }
  }
}
