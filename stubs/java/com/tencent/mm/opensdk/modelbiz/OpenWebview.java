// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): opening a page in WeChat.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class OpenWebview {
  public static final int COMMAND_OPEN_WEBVIEW = 12;

  public static class Req extends BaseReq {
    public String url;

    @Override
    public int getType() {
      return COMMAND_OPEN_WEBVIEW;
    }

    @Override
    public boolean checkArgs() {
      return !TextUtils.isEmpty(url) && url.length() <= 10240;
    }

    @Override
    public void toBundle(Bundle bundle) {
      super.toBundle(bundle);
      bundle.putString("_wxapi_jump_to_webview_url", url);
    }
  }

  public static class Resp extends BaseResp {
    /**
     * Never filled in here, since this Resp does not override fromBundle to read it from the
     * answer.
     */
    public String result;

    @Override
    public int getType() {
      return COMMAND_OPEN_WEBVIEW;
    }
  }
}
