/*
 * Declares the account operations other modules call: reading the user id, running a task only
 * after login, navigating by protocol name, and opening account pages such as the QR code,
 * coupons, messages, a web view and the membership benefits page.
 */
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

    /**
     * 打开会员权益（心享）介绍页，source 为来源页名称。
     */
    void jumpToHeartEnjoyWeb(Context context, String source);
}
