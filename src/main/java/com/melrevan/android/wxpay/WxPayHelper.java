package com.melrevan.android.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.framework.api.AppToast;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Opens WeChat pages of the pay flow, such as signing a deduction contract. */
public final class WxPayHelper {

    private WxPayHelper() {
    }

    /** Opens the contract-signing page url in WeChat. */
    public static void dealWxAppPureContact(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        IWXAPI api = WxPayImpl.getInstance().getApi();
        if (!api.isWXAppInstalled()) {
            AppToast.I.shortToast("请先安装微信");
            return;
        }
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        api.sendReq(req);
    }
}
