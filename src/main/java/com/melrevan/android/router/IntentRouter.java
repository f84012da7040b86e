package com.melrevan.android.router;

import android.content.Context;

import com.melrevan.android.good.api.bean.WxMiniProgram;

/**
 * 按运营配置（openType/openValue）或路由链接打开页面。
 */
public interface IntentRouter {

    /**
     * source 为 "superVip" 时打开次日达的对应页面；program 仅在打开微信小程序时使用。
     */
    void parseIntentByOpenType(Context context, String openType, String openValue, String source, WxMiniProgram program);

    /**
     * 打开 http(s) 页面或 App 内协议链接。
     */
    void parseRouteUrl(Context context, String url, String source);

    void jumpConfirmOrderActivity(Context context);
}
