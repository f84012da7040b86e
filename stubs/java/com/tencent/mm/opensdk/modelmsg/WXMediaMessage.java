// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): the message (title, thumb, media) shared to WeChat.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
  private static final int MAX_THUMB_LENGTH = 32 * 1024;
  private static final int MAX_MINI_PROGRAM_THUMB_LENGTH = 128 * 1024;
  private static final int MAX_TITLE_LENGTH = 512;
  private static final int MAX_DESCRIPTION_LENGTH = 1024;

  /**
   * Only four media types exist here; the WeChat SDK also has others, such as music, video and
   * file objects.
   */
  public interface IMediaObject {
    int TYPE_TEXT = 1;
    int TYPE_IMAGE = 2;
    int TYPE_URL = 5;
    int TYPE_MINIPROGRAM = 36;

    int type();

    boolean checkArgs();
  }

  public String title;
  public String description;
  public byte[] thumbData;
  public IMediaObject mediaObject;

  public WXMediaMessage() {
  }

  public WXMediaMessage(IMediaObject mediaObject) {
    this.mediaObject = mediaObject;
  }

  public int getType() {
    return mediaObject == null ? 0 : mediaObject.type();
  }

  final boolean checkArgs() {
    if (mediaObject == null || !mediaObject.checkArgs()) {
      return false;
    }
    int maxThumb = getType() == IMediaObject.TYPE_MINIPROGRAM ? MAX_MINI_PROGRAM_THUMB_LENGTH : MAX_THUMB_LENGTH;
    if (thumbData != null && thumbData.length > maxThumb) {
      return false;
    }
    if (title != null && title.length() > MAX_TITLE_LENGTH) {
      return false;
    }
    return description == null || description.length() <= MAX_DESCRIPTION_LENGTH;
  }
}
