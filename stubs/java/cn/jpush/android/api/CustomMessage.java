// Stand-in for JPush SDK (host stand-in): a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
  public String messageId;
  public String extra;
  public String message;
  public String contentType;
  public String title;
  public String senderId;
  public String appId;
  public byte platform;

  @Override
  public String toString() {
    return "CustomMessage{messageId='" + messageId + "', extra='" + extra + "', message='" + message
        + "', contentType='" + contentType + "', title='" + title + "', platform=" + platform + "}";
  }
}
