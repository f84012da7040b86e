// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): a web page link to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
  private static final int MAX_URL_LENGTH = 10 * 1024;

  public String webpageUrl;

  public WXWebpageObject() {
  }

  public WXWebpageObject(String url) {
    this.webpageUrl = url;
  }

  @Override
  public int type() {
    return TYPE_URL;
  }

  @Override
  public boolean checkArgs() {
    return webpageUrl != null && !webpageUrl.isEmpty() && webpageUrl.length() <= MAX_URL_LENGTH;
  }
}
