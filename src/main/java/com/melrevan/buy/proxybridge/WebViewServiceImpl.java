/*
 * Opens a URL in the app's WebViewActivity with an empty source, as
 * AccountServiceImpl.startWebViewActivity also does.
 */
package com.melrevan.buy.proxybridge;

import android.content.Context;

import com.melrevan.android.services.WebViewService;
import com.melrevan.buy.common.ui.webview.WebViewActivity;

/**
 * 用 App 的网页页面打开链接。
 */
public class WebViewServiceImpl implements WebViewService {

    @Override
    public void startWebViewActivity(Context context, String url) {
        WebViewActivity.actionStart(context, url, "");
    }
}
