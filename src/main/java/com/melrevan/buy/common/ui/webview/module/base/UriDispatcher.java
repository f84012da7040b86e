package com.melrevan.buy.common.ui.webview.module.base;

import com.melrevan.android.tools.uri.WebUri;

/**
 * Handles the app-scheme links a web page opens; dispatch answers whether the link was taken.
 */
public interface UriDispatcher {
    boolean dispatch(WebUri webUri);
}
