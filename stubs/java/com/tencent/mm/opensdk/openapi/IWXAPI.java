// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): the WeChat API.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
  boolean registerApp(String appId);

  void unregisterApp();

  boolean isWXAppInstalled();

  boolean openWXApp();

  boolean sendReq(BaseReq req);

  boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

  void detach();
}
