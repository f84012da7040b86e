/*
 * Implements the component layer's IntentRouter. Each method forwards its arguments unchanged and
 * returns nothing.
 */
package com.melrevan.buy.proxybridge;

import android.content.Context;

import com.melrevan.android.good.api.bean.WxMiniProgram;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivity;

/**
 * 组件层的路由服务：交给 {@link BusinessRouter} 与 {@link RouteBridge}。
 */
public class IntentRouterImpl implements IntentRouter {

    @Override
    public void parseIntentByOpenType(Context context, String openType, String openValue, String source, WxMiniProgram program) {
        // The mini-program object is passed along so that openType "46" can build its parameters
        // from it.
        BusinessRouter.parseIntentByOpenType(context, openType, openValue, source, program);
    }

    @Override
    public void parseRouteUrl(Context context, String url, String source) {
        // Goes through parseRouteUrl, so http(s) links open in the web page and pagodabuy links go
        // through the protocol switch.
        RouteBridge.getInstance().parseRouteUrl(context, url, source);
    }

    /** The settle of the fresh (super-VIP) cart: its confirm-order page. */
    @Override
    public void jumpConfirmOrderActivity(Context context) {
        VipConfirmOrderActivity.actionStartWithExtra(context);
    }
}
