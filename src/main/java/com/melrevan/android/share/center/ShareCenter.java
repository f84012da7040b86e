/*
 * Holds two process-wide values behind synchronized static methods: the ShareListener supplied
 * through init, and a lazily built WeChat API. getWxApi creates the API on first use from the
 * configured app id and the application context, registers the app, and reuses it afterwards.
 * Calling init again replaces the listener.
 */
package com.melrevan.android.share.center;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.share.center.provider.ShareListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Set up once by the app: keeps its ShareListener and the WeChat API used for sharing. */
public final class ShareCenter {
    private static ShareListener shareListener;
    private static IWXAPI wxApi;

    private ShareCenter() {
    }

    public static synchronized void init(ShareListener listener) {
        shareListener = listener;
    }

    public static synchronized ShareListener getShareListener() {
        return shareListener;
    }

    static synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            String appId = ConfigService.I.getWxAppID();
            wxApi = WXAPIFactory.createWXAPI(AppContextHolder.INSTANCE.getAppContext(), appId, true);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }
}
