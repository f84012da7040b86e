// Stand-in for JPush SDK (host stand-in): the JPush API: settings are kept, the registration id is derived from
// the app key and the device (ANDROID_ID), and message/notification opens are recorded (readable via getReports).
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JPushInterface {
  public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
  public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
  public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
  public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
  public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
  public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
  public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
  public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
  public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
  public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
  public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
  public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
  public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
  public static final String EXTRA_PLATFORM = "cn.jpush.android.PLATFORM";

  private static boolean debugMode;
  private static boolean lbsEnable = true;
  private static String appKey;
  private static final List<String> REPORTS = new ArrayList<>();

  public static void setDebugMode(boolean debug) {
    debugMode = debug;
  }

  public static void setLbsEnable(Context context, boolean enable) {
    lbsEnable = enable;
  }

  /**
   * Does nothing in this stub, whereas JPush's init starts its push service and registration.
   */
  public static void init(Context context) {
  }

  static void setAppKey(String key) {
    appKey = key;
  }

  /** The device's registration id: hex of SHA-1(app key + ANDROID_ID), empty before the app registered with a key. */
  public static String getRegistrationID(Context context) {
    if (appKey == null || appKey.isEmpty()) {
      return "";
    }
    String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    // Here the id is computed locally: the first 10 digest bytes give 20 hex characters, whereas
    // JPush hands out a registration id from its server.
    try {
      byte[] digest = MessageDigest.getInstance("SHA-1")
          .digest((appKey + ":" + context.getPackageName() + ":" + device).getBytes(StandardCharsets.UTF_8));
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < 10; i++) {
        sb.append(String.format("%02x", digest[i]));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void reportNotificationOpened(Context context, String msgId, byte platform) {
    // Here the opens are only kept in memory for getReports, whereas JPush sends open reports to
    // its servers for statistics.
    synchronized (REPORTS) {
      REPORTS.add("notification:" + msgId + ":" + platform);
    }
  }

  public static void reportMessageOpened(Context context, String msgId, byte platform) {
    synchronized (REPORTS) {
      REPORTS.add("message:" + msgId + ":" + platform);
    }
  }

  /** The opens reported so far ("notification:msgId:platform" / "message:msgId:platform"). */
  public static List<String> getReports() {
    synchronized (REPORTS) {
      return Collections.unmodifiableList(new ArrayList<>(REPORTS));
    }
  }
}
