// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): a mini-program card (page path, fallback web page).
package com.tencent.mm.opensdk.modelmsg;

import android.text.TextUtils;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
  public String webpageUrl;
  public String userName;
  public String path;

  @Override
  public int type() {
    return TYPE_MINIPROGRAM;
  }

  @Override
  public boolean checkArgs() {
    return !TextUtils.isEmpty(webpageUrl) && !TextUtils.isEmpty(userName);
  }
}
