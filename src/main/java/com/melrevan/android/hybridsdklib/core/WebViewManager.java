/*
 * Hands out one shared manager whose getWebView builds a new X5-backed HybridWebView on each call.
 * No view is cached or reused.
 */
package com.melrevan.android.hybridsdklib.core;

import android.content.Context;

import com.melrevan.android.hybridsdklib.x5webview.HybridX5WebView;

/** Creates the hybrid web views of the app. */
public class WebViewManager {
    private static final WebViewManager INSTANCE = new WebViewManager();

    public static WebViewManager getInstance() {
        return INSTANCE;
    }

    public HybridWebView getWebView(Context context) {
        return new HybridX5WebView(context);
    }
}
