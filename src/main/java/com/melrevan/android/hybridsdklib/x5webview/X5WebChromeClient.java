/*
 * Adapts the X5 chrome callbacks to the app's HybridWebChromeClient listeners from
 * WebChromeClientRegistry. Listeners are given the wrapped HybridWebView rather than the raw X5
 * view. Progress and title reach every listener. A file chooser goes to the listeners in order
 * until one of them claims it.
 */
package com.melrevan.android.hybridsdklib.x5webview;

import android.net.Uri;

import com.melrevan.android.hybridsdklib.core.HybridWebChromeClient;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.WebChromeClientRegistry;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/** Hands a hybrid web view's progress, title and file choosers to the registered clients. */
public class X5WebChromeClient extends WebChromeClient {
    /**
     * The hybrid view that listeners receive, whichever X5 view raised the event.
     */
    private final HybridWebView hybridWebView;

    public X5WebChromeClient(HybridWebView hybridWebView) {
        this.hybridWebView = hybridWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        for (HybridWebChromeClient client : WebChromeClientRegistry.getClients()) {
            client.onProgressChanged(hybridWebView, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        for (HybridWebChromeClient client : WebChromeClientRegistry.getClients()) {
            client.onReceivedTitle(hybridWebView, title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        for (HybridWebChromeClient client : WebChromeClientRegistry.getClients()) {
            // The X5 callback is passed on as a method reference, so the listener that claims the
            // chooser must deliver the chosen Uris through it. Listeners after it are not asked.
            if (client.onShowFileChooser(hybridWebView, filePathCallback::onReceiveValue)) {
                return true;
            }
        }
        // Returning false tells X5 that no listener handled the chooser.
        return false;
    }
}
