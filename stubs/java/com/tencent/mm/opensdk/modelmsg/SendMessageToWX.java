// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): sharing a message to a WeChat chat or moments.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class SendMessageToWX {
  public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

  private SendMessageToWX() {
  }

  public static class Req extends BaseReq {
    public static final int WXSceneSession = 0;
    public static final int WXSceneTimeline = 1;

    public WXMediaMessage message;
    public int scene;

    @Override
    public int getType() {
      return COMMAND_SENDMESSAGE_TO_WX;
    }

    @Override
    public boolean checkArgs() {
      if (message == null || !message.checkArgs()) {
        return false;
      }
      // a mini-program card goes to a chat only
      return scene == WXSceneSession
          || (scene == WXSceneTimeline && message.getType() != WXMediaMessage.IMediaObject.TYPE_MINIPROGRAM);
    }
  }

  public static class Resp extends BaseResp {
    @Override
    public int getType() {
      return COMMAND_SENDMESSAGE_TO_WX;
    }
  }
}
