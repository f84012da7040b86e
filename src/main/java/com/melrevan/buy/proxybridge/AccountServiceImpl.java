/*
 * Implements the component layer's AccountService by handing each call to UserConfig, RouteBridge
 * or a page's own static starter, and keeps no state of its own.
 */
package com.melrevan.buy.proxybridge;

import android.content.Context;

import com.melrevan.android.service.AccountService;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.user.coupon.CouponActivity;
import com.melrevan.buy.ui.user.qrcode.QRCodeActivity;

import java.util.Map;

/**
 * 组件层的账户服务。
 */
public class AccountServiceImpl implements AccountService {

    @Override
    public String getUserID() {
        return UserConfig.getInstance().getUserId();
    }

    @Override
    public void checkLogin(Context context, Runnable task) {
        UserConfig.getInstance().checkLogin(context, task);
    }

    @Override
    public void createUrlByProtocolAndJump(Context context, String protocol, Map<String, String> params) {
        // The three-argument overload passes an empty source; its boolean, whether the protocol
        // was handled, is dropped because this method returns nothing.
        RouteBridge.getInstance().createUrlByProtocolAndJump(context, protocol, params);
    }

    @Override
    public void startQRCodeActivity(Context context) {
        QRCodeActivity.actionStart(context);
    }

    @Override
    public void startCouponActivity(Context context) {
        // Index 0 is the same one the coupon links in RouteBridge and BusinessRouter open.
        CouponActivity.actionStartWithIndex(context, 0);
    }

    /**
     * 消息入口在“我的”页，打开主界面的“我的”标签。
     */
    @Override
    public void startMessageCenterActivity(Context context) {
        // Tab index 3 with source "app" is the same target RouteBridge opens for the person_center
        // protocol.
        MainActivity.actionStartWithExtra(context, 3, "app");
    }

    @Override
    public void startWebViewActivity(Context context, String url) {
        WebViewActivity.actionStart(context, url, "");
    }

    @Override
    public void jumpToHeartEnjoyWeb(Context context, String source) {
        RouteBridge.getInstance().jumpToHeartEnjoyWeb(context, source);
    }
}
