package com.melrevan.android.hybridsdklib.core;

import android.content.Context;

/** Base of the app's JS bridge objects: keeps the web view they serve. */
public abstract class BaseWebJs {
    protected final HybridWebView host;

    public BaseWebJs(HybridWebView webView) {
        this.host = webView;
    }

    public HybridWebView getWebView() {
        return host;
    }

    public Context getContext() {
        return host.getContext();
    }
}
