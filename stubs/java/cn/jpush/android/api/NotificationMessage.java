// Stand-in for JPush SDK (host stand-in): a notification message.
package cn.jpush.android.api;

public class NotificationMessage {
  public String msgId;
  public int notificationId;
  public String appkey;
  public String notificationContent;
  public String notificationTitle;
  public String notificationExtras;
  public byte platform;

  @Override
  public String toString() {
    return "NotificationMessage{notificationId=" + notificationId + ", msgId='" + msgId + "', notificationContent='"
        + notificationContent + "', notificationTitle='" + notificationTitle + "', notificationExtras='"
        + notificationExtras + "', platform=" + platform + "}";
  }
}
