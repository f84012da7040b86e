// Stand-in for WeChat open SDK (host stand-in, no WeChat app here): makes the WeChat API. There is no WeChat app on this host unless the run or test
// sets the system property wechat.installed=true; then a request is "answered" like WeChat does, by starting the app's
// <package>.wxapi.WXPayEntryActivity / WXEntryActivity with the answer, which is always "user cancelled" (not paid):
// nothing is paid here unless a test itself reports success to the app.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
  public static final String PROPERTY_INSTALLED = "wechat.installed";

  private WXAPIFactory() {
  }

  public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
    // checkSignature is ignored here, while the SDK uses it to decide whether to check WeChat's
    // app signature.
    return new HostWXAPI(context.getApplicationContext() == null ? context : context.getApplicationContext(), appId);
  }

  public static IWXAPI createWXAPI(Context context, String appId) {
    return createWXAPI(context, appId, false);
  }

  private static final class HostWXAPI implements IWXAPI {
    private final Context context;
    private String appId;
    private boolean registered;
    private boolean detached;

    HostWXAPI(Context context, String appId) {
      this.context = context;
      this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
      if (detached) {
        return false;
      }
      if (appId != null) {
        this.appId = appId;
      }
      registered = this.appId != null && !this.appId.isEmpty();
      return registered;
    }

    @Override
    public void unregisterApp() {
      registered = false;
    }

    @Override
    public boolean isWXAppInstalled() {
      return Boolean.parseBoolean(System.getProperty(PROPERTY_INSTALLED, "false"));
    }

    @Override
    public boolean openWXApp() {
      return !detached && isWXAppInstalled();
    }

    @Override
    public boolean sendReq(BaseReq req) {
      if (detached || !registered || !isWXAppInstalled() || req == null || !req.checkArgs()) {
        return false;
      }
      BaseResp resp;
      String entry;
      if (req instanceof PayReq) {
        PayResp payResp = new PayResp();
        payResp.prepayId = ((PayReq) req).prepayId;
        payResp.extData = ((PayReq) req).extData;
        resp = payResp;
        entry = ".wxapi.WXPayEntryActivity";
      } else if (req instanceof OpenWebview.Req) {
        resp = new OpenWebview.Resp();
        entry = ".wxapi.WXEntryActivity";
      } else if (req instanceof SendMessageToWX.Req) {
        resp = new SendMessageToWX.Resp();
        entry = ".wxapi.WXEntryActivity";
      } else {
        return false;
      }
      resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
      resp.errStr = "user cancel";
      resp.transaction = req.transaction;
      Bundle bundle = new Bundle();
      resp.toBundle(bundle);
      Intent intent = new Intent().setComponent(new ComponentName(context, context.getPackageName() + entry));
      intent.putExtras(bundle);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.getPackageManager().getActivityInfo(intent.getComponent(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        return true;
      }
      context.startActivity(intent);
      return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
      Bundle extras = intent == null ? null : intent.getExtras();
      if (extras == null || handler == null || !extras.containsKey("_wxapi_command_type")) {
        return false;
      }
      int type = extras.getInt("_wxapi_command_type");
      BaseResp resp;
      // Only answers of these three command types reach the handler, always through onResp; the
      // SDK also turns incoming WeChat requests into onReq calls and knows more command types.
      if (type == PayReq.COMMAND_PAY_BY_WX) {
        resp = new PayResp();
      } else if (type == OpenWebview.COMMAND_OPEN_WEBVIEW) {
        resp = new OpenWebview.Resp();
      } else if (type == SendMessageToWX.COMMAND_SENDMESSAGE_TO_WX) {
        resp = new SendMessageToWX.Resp();
      } else {
        return false;
      }
      resp.fromBundle(extras);
      handler.onResp(resp);
      return true;
    }

    @Override
    public void detach() {
      detached = true;
    }
  }
}
