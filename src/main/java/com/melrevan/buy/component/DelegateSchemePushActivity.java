/*
 * Receives push notification content or a short-link URL and sends the user to the matching page,
 * then finishes itself in onCreate. Push extras go through BusinessRouter by open type, except
 * open type "-1", which logs the user out and opens the login screen. A "url" extra is parsed into
 * a Uri and dispatched by scheme and host: the app's own pagodabuy scheme, or http/https on two
 * fixed hosts. Query parameters are copied into a map for RouteBridge. When no route can be built,
 * openHomeOrLauncher picks the launcher page or the main page.
 */
package com.melrevan.buy.component;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrevan.android.base.support.life.SupportLifeActivity;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.message.center.bean.MessageContent;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.splash.LauncherPageActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 代理页面，推送行为：客户点击推送，推送内容数据-》打开app
 */
public class DelegateSchemePushActivity extends SupportLifeActivity {
    private final String TAG = "DelegateSchemePushActivity";
    /**
     * Overridden with an empty body; this page has no UI of its own.
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        //拿到内容后应该finish掉自己。
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every create, before the intent is examined, so it also runs when the intent
        // is null or carries neither extra.
        MainActivity.actionStartWithExtraForOutside(DelegateSchemePushActivity.this,0);
        Intent intent = getIntent();
        if(intent == null){
            finish();
            return;
        }
        if (intent.hasExtra("msgContent")) {
            //推送内容
            FLogger.I.debug(TAG,"代理推送页面数据");
            MessageContent msgContent = (MessageContent) intent.getSerializableExtra("msgContent");
            // Prefers getOrderDetail and falls back to getMgOrderDetail when the first is null.
            Object orderDetail = msgContent.getOrderDetail() != null ? msgContent.getOrderDetail() : msgContent.getMgOrderDetail();
            // Open type "-1" clears the login state through onLogoutSuccess(true) and opens the
            // login action with the kicked flag set to true and logout type 2. NEW_TASK is set on
            // that intent. The early return skips BusinessRouter and the finish call below, so
            // this branch finishes on its own.
            if("-1".equals(msgContent.getOpenType())) {
                UserConfig.getInstance().onLogoutSuccess(true);
                Intent loginintent = new Intent();
                loginintent.setAction("com.melrevan.buy.ACTION_LOGIN");
                loginintent.putExtra("extra_isOnkicked", true);
                loginintent.putExtra("extra_logoutType",2);
                loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginintent);
                finish();
                return;
            }
            // The last argument is the source label for push messages.
            BusinessRouter.parseIntentByOpenType(this, msgContent.getOpenType(),msgContent.getOpenValue(),
                    msgContent.getMgOrderType(), msgContent.getSource(), orderDetail,"推送消息");
        } else if (intent.hasExtra("url")) {
            //短链
            FLogger.I.debug(TAG,"代理推送短链数据");
            parseUri(Uri.parse(intent.getStringExtra("url")));
        }
        // Reached after either branch, and also when the intent has neither "msgContent" nor
        // "url", so the page always closes after routing.
        finish();
    }

    /**
     * Only the two scheme/host pairs are handled. Any other scheme, or an http link to a different
     * host, falls through and opens nothing.
     */
    private void parseUri(Uri uri) {
        Logger2.debug(TAG, "uri=" + uri);
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            Set<String> paramsSet = uri.getQueryParameterNames();
            Logger2.debug(TAG, "scheme=" + scheme + " host=" + host);
            if ("pagodabuy".equals(scheme)) {
                // 走app自己的scheme
                parsePagodaScheme(uri,host,paramsSet);
            } else if (("http".equals(scheme) || "https".equals(scheme)) && ("x.melrevan.com.cn".equals(host) || "x.test.melrevan.com.cn".equals(host))) {
                // x.pagoda.com.cn链接处理
                parseHttpScheme(uri,paramsSet);
            }
        }
    }

    private void parsePagodaScheme(Uri uri,String host,Set<String> paramsSet) {
        // 走app自己的scheme
        if (paramsSet != null) {
            Logger2.debug(TAG, "parseIntentParamSchemeIsPagoda paramsSet != null paramsSet.size()=" + paramsSet.size());
            // When a "path" parameter is present, none of the branches run, and this method opens
            // nothing.
            if (!paramsSet.contains(pathKey)) {
                if (paramsSet.contains(protocolKey)) {
                    // path  不存在并且protocol存在的时候走这段协议注册的逻辑
                    String paramValue = uri.getQueryParameter("protocol");
                    jumpByProtocol(uri, paramValue, paramsSet);
                } else if (host == null || host.contains("launchapp")) {
                    // 直接打开APP,不要传递任何参数；
                    openHomeOrLauncher();
                } else {
                    jumpByProtocol(uri, host, paramsSet);
                }
            }
        } else {
            Logger2.debug(TAG, "parseIntentParamSchemeIsPagoda paramsSet == null");
            openHomeOrLauncher();
        }
    }

    private void parseHttpScheme(Uri uri,Set<String> paramsSet) {
        // x.pagoda.com.cn链接处理
        if (paramsSet != null) {
            Logger2.debug(TAG, "parseIntentParamSchemeIsHttp paramsSet != null paramsSet.size()=" + paramsSet.size());
            // Unlike the pagoda scheme, the host is never used as a route here. Without a protocol
            // parameter, the link only opens the home or launcher page.
            if (paramsSet.contains(protocolKey)) {
                // protocol存在的时候走这段协议注册的逻辑
                jumpByProtocolParam(uri, paramsSet);
            } else {
                openHomeOrLauncher();
            }
        } else {
            Logger2.debug(TAG, "parseIntentParamSchemeIsHttp paramsSet == null");
            openHomeOrLauncher();
        }
    }

    /**
     * The same key names also appear as string literals in uri.getQueryParameter calls, so both
     * must change together.
     */
    private final String pathKey = "path";
    private final String protocolKey = "protocol";

    // 按协议注册的逻辑跳转，所有参数原样传递
    private void jumpByProtocol(Uri uri, String protocol, Set<String> paramsSet) {
        Logger2.debug(TAG, "protocol=" + protocol);
        Map<String, String> paramsMap = new HashMap<>();
        for (String key : paramsSet) {
            // getQueryParameter returns the first value of a repeated key, so only that value
            // reaches the map.
            String value = uri.getQueryParameter(key);
            Logger2.debug(TAG, "key=" + key + " value=" + value);
            paramsMap.put(key, value);
        }
        // The empty last argument is passed unchanged to RouteBridge.
        RouteBridge.getInstance().createUrlByProtocolAndJump(DelegateSchemePushActivity.this, protocol, paramsMap, "");
    }

    // protocol存在的时候走这段协议注册的逻辑，protocol本身不作为参数传递
    private void jumpByProtocolParam(Uri uri,Set<String> paramsSet) {
        String protocol = uri.getQueryParameter("protocol");
        Logger2.debug(TAG, "protocolValue=" + protocol);
        // A protocol that is present but empty, as in "?protocol=", also falls back to home or
        // launcher.
        if (!TextUtils.isEmpty(protocol)) {
            Map<String, String> paramsMap = new HashMap<>();
            for (String key : paramsSet) {
                String value = uri.getQueryParameter(key);
                if (!protocolKey.equals(key)) {
                    Logger2.debug(TAG, "key=" + key + " value=" + value);
                    paramsMap.put(key, value);
                }
            }
            RouteBridge.getInstance().createUrlByProtocolAndJump(DelegateSchemePushActivity.this, protocol, paramsMap, "");
        } else {
            openHomeOrLauncher();
        }
    }

    // 打开主界面或者启动页
    private void openHomeOrLauncher(){
        if (ActivityManager.getInstance().getPreActivity() == null) { // 栈中只有本页（创建时已入栈）
            // The empty string means the launcher page gets no URL to forward.
            LauncherPageActivity.actionStart(this, "");
        } else {
            MainActivity.actionStart(this);
        }
    }
}
