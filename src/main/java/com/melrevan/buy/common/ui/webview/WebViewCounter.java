package com.melrevan.buy.common.ui.webview;

/** How many web view pages are open, so shared web state (cookies) is cleared after the last one. */
public final class WebViewCounter {
    private static int count;

    private WebViewCounter() {
    }

    public static synchronized void onAddWebView() {
        count++;
    }

    public static synchronized void onRemoveWebView() {
        if (count > 0) {
            count--;
        }
    }

    public static synchronized boolean areAllWebViewRemoved() {
        return count == 0;
    }
}
