package com.melrevan.android.hybridsdklib.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.hybridsdklib.HybridSdkManager;

/**
 * A hybrid web view with the app's JS bridges (registered once privacy is accepted, as the web
 * container does), tied to a screen's lifecycle. The page title is
 * passed to onReceivedTitle, which a screen overrides to show it.
 */
public class HybridWebHelper {
    private HybridWebView webView;
    private final HybridWebChromeClient titleClient = new HybridWebChromeClient() {
        @Override
        public void onReceivedTitle(HybridWebView view, String title) {
            if (view == webView) {
                HybridWebHelper.this.onReceivedTitle(view, title);
            }
        }
    };

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        if (!ComplianceConfig.isGuestMode()) {
            HybridSdkManager.getInstance().init();
        }
        webView = WebViewManager.getInstance().getWebView(activity);
        WebViewRegistry.onRegister2WebView(webView);
        WebChromeClientRegistry.addClient(titleClient);
    }

    /** Called with each title the page reports. */
    public void onReceivedTitle(HybridWebView view, String title) {
    }

    public View getView() {
        return webView == null ? null : webView.getWebView();
    }

    public HybridWebView getIWebView() {
        return webView;
    }

    public void onStart() {
    }

    public void onResume() {
        if (webView != null && webView.getWebView() instanceof android.webkit.WebView) {
            ((android.webkit.WebView) webView.getWebView()).onResume();
        }
    }

    public void onPause() {
        if (webView != null && webView.getWebView() instanceof android.webkit.WebView) {
            ((android.webkit.WebView) webView.getWebView()).onPause();
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        WebChromeClientRegistry.removeClient(titleClient);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
