// Stand-in for Tencent Bugly (host stand-in, nothing is uploaded): keeps the crash-report setup and user id
// where the app can read them back, and records uncaught crashes in memory before handing them on.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashReport {
  private static String appId;
  private static String userId;
  private static UserStrategy userStrategy;
  private static boolean debug;
  private static final List<Throwable> CRASHES = new ArrayList<>();

  /**
   * The context is unused and nothing is uploaded. A second call keeps the Recorder that is
   * already installed, so each crash is recorded once and then passed on to the handler that was
   * there before.
   */
  public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    CrashReport.appId = appId;
    CrashReport.debug = isDebug;
    CrashReport.userStrategy = strategy;
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    if (previous instanceof Recorder) {
      return;
    }
    Thread.setDefaultUncaughtExceptionHandler(new Recorder(previous));
  }

  public static void setUserId(String userId) {
    CrashReport.userId = userId;
  }

  public static String getUserId() {
    return userId;
  }

  public static String getAppID() {
    return appId;
  }

  public static UserStrategy getUserStrategy() {
    return userStrategy;
  }

  /**
   * The throwable is kept in memory only; the SDK reports it to its service.
   */
  public static void postCatchedException(Throwable throwable) {
    synchronized (CRASHES) {
      CRASHES.add(throwable);
    }
  }

  /** The crashes and caught exceptions recorded so far. */
  public static List<Throwable> getRecordedCrashes() {
    synchronized (CRASHES) {
      return Collections.unmodifiableList(new ArrayList<>(CRASHES));
    }
  }

  private static final class Recorder implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler next;

    Recorder(Thread.UncaughtExceptionHandler next) {
      this.next = next;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
      postCatchedException(e);
      if (next != null) {
        next.uncaughtException(t, e);
      }
    }
  }

  public static class UserStrategy {
    private final Context context;
    private String appChannel;
    private String appVersion;
    private long appReportDelay;

    public UserStrategy(Context context) {
      this.context = context;
    }

    public void setAppChannel(String appChannel) {
      this.appChannel = appChannel;
    }

    public String getAppChannel() {
      return appChannel;
    }

    public void setAppVersion(String appVersion) {
      this.appVersion = appVersion;
    }

    public String getAppVersion() {
      return appVersion;
    }

    public void setAppReportDelay(long appReportDelay) {
      this.appReportDelay = appReportDelay;
    }

    public long getAppReportDelay() {
      return appReportDelay;
    }
  }
}
