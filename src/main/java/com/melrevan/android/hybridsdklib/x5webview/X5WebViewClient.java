/*
 * Forwards X5 navigation callbacks to the page clients in WebViewClientRegistry, newest registered
 * first. Each URL is parsed once into a Uri, and listeners get both forms along with the wrapped
 * HybridWebView. URL overriding stops at the first client that claims the URL, while page start
 * and finish reach every client.
 */
package com.melrevan.android.hybridsdklib.x5webview;

import android.graphics.Bitmap;
import android.net.Uri;

import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.MiniHybridWebViewClient;
import com.melrevan.android.hybridsdklib.core.WebViewClientRegistry;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** Hands a hybrid web view's navigation to the registered page clients. */
public class X5WebViewClient extends WebViewClient {
    private final HybridWebView hybridWebView;

    public X5WebViewClient(HybridWebView hybridWebView) {
        this.hybridWebView = hybridWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Uri.parse does not validate its input, so any string yields a Uri for clients to
        // inspect.
        Uri uri = Uri.parse(url);
        for (MiniHybridWebViewClient client : WebViewClientRegistry.getClients()) {
            if (client.shouldOverrideUrlLoading(hybridWebView, url, uri)) {
                return true;
            }
        }
        // No client claimed the URL, so returning false lets the web view load it itself.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Uri uri = Uri.parse(url);
        for (MiniHybridWebViewClient client : WebViewClientRegistry.getClients()) {
            client.onPageStarted(hybridWebView, uri, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Clients get the Uri before the raw string here, the same order as in onPageStarted.
        Uri uri = Uri.parse(url);
        for (MiniHybridWebViewClient client : WebViewClientRegistry.getClients()) {
            client.onPageFinished(hybridWebView, uri, url);
        }
    }
}
