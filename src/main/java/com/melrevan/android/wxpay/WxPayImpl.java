/*
 * Runs WeChat payments as one shared instance: getApi builds and registers a single SDK handle
 * from the configured app id, and doExecutePay turns the server's fields into a PayReq and stores
 * the caller's callback and prepay id as the one pending payment. onPayResp then takes and clears
 * that pending pair before reporting the result. Only one payment is pending at a time, so a later
 * doExecutePay overwrites the stored pair.
 */
package com.melrevan.android.wxpay;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.thirdparty.pay.IPayManagerEventCallback;
import com.melrevan.android.thirdparty.pay.WxPayService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * WeChat pay through the WeChat SDK. The SDK answers a payment through the app's WeChat entry,
 * which hands the response code to onPayResp; until then the payment is pending.
 */
public class WxPayImpl implements WxPayService {
    private static final WxPayImpl INSTANCE = new WxPayImpl();
    private IWXAPI api;
    /**
     * Guarded by this object's lock together with pendingPrepayId; both are null when no payment
     * is waiting for an answer.
     */
    private IPayManagerEventCallback pendingCallback;
    private String pendingPrepayId;

    public static WxPayImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that concurrent first callers create and register only one handle;
     * registerApp runs right after creation, so the app id is registered before any request is
     * sent.
     */
    synchronized IWXAPI getApi() {
        if (api == null) {
            String appId = ConfigService.I.getWxAppID();
            api = WXAPIFactory.createWXAPI(AppContextHolder.INSTANCE.getAppContext(), appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    @Override
    public boolean openWeiXin() {
        IWXAPI wx = getApi();
        // Short-circuits, so openWXApp is tried only when WeChat is installed; otherwise the
        // result is false.
        return wx.isWXAppInstalled() && wx.openWXApp();
    }

    @Override
    public void doExecutePay(Map<String, String> params, IPayManagerEventCallback callback) {
        IWXAPI wx = getApi();
        // An uninstalled app fails at once with code -5 and the prepay id, without storing a
        // pending callback; params must be non-null because params.get runs here.
        if (!wx.isWXAppInstalled()) {
            if (callback != null) {
                callback.onPayFail(params.get("prepayId"), -5);
            }
            return;
        }
        PayReq req = new PayReq();
        // The app id comes from config rather than params, and the keys differ from the field
        // names: "partnerid" fills partnerId and "signStr" fills sign.
        req.appId = ConfigService.I.getWxAppID();
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayId");
        req.packageValue = params.get("packageValue");
        req.nonceStr = params.get("nonceStr");
        req.timeStamp = params.get("timeStamp");
        req.sign = params.get("signStr");
        // Stored before sendReq, so an answer that arrives through the WeChat entry always finds
        // its callback.
        synchronized (this) {
            pendingCallback = callback;
            pendingPrepayId = req.prepayId;
        }
        // When the SDK refuses the request, the same take-and-clear path settles the payment at
        // once as failure -1.
        if (!wx.sendReq(req)) {
            onPayResp(-1);
        }
    }

    /** The WeChat response of the pending payment: 0 paid, -2 cancelled, other failed. */
    public void onPayResp(int errCode) {
        IPayManagerEventCallback callback;
        String prepayId;
        // Taking and clearing under the lock delivers each answer once; a duplicate response finds
        // null and returns.
        synchronized (this) {
            callback = pendingCallback;
            prepayId = pendingPrepayId;
            pendingCallback = null;
            pendingPrepayId = null;
        }
        if (callback == null) {
            return;
        }
        // The callback runs outside the lock, so it may start a new payment without blocking on
        // this one.
        if (errCode == 0) {
            callback.onPaySuccess(prepayId, "微信支付成功");
        } else {
            callback.onPayFail(prepayId, errCode);
        }
    }
}
