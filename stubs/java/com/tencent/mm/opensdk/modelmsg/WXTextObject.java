// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): plain text to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
  private static final int MAX_TEXT_LENGTH = 10 * 1024;

  public String text;

  public WXTextObject() {
  }

  public WXTextObject(String text) {
    this.text = text;
  }

  @Override
  public int type() {
    return TYPE_TEXT;
  }

  @Override
  public boolean checkArgs() {
    return text != null && !text.isEmpty() && text.length() <= MAX_TEXT_LENGTH;
  }
}
