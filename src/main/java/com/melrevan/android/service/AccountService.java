package com.melrevan.android.service;

import android.content.Context;

import java.util.Map;

/**
 * 账户相关页面与登录校验。
 */
public interface AccountService {

    String getUserID();

    void checkLogin(Context context, Runnable task);

    /**
     * 按协议名（与 H5 协议一致）跳转，params 为协议参数，可为 null。
     */
    void createUrlByProtocolAndJump(Context context, String protocol, Map<String, String> params);

    void startQRCodeActivity(Context context);

    void startCouponActivity(Context context);

    void startMessageCenterActivity(Context context);

    void startWebViewActivity(Context context, String url);
}
