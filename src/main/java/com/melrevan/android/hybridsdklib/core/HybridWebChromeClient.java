package com.melrevan.android.hybridsdklib.core;

import android.net.Uri;

/** Page progress, title and file-chooser events of hybrid web views; override what is needed. */
public class HybridWebChromeClient {

    public void onProgressChanged(HybridWebView view, int newProgress) {
    }

    public void onReceivedTitle(HybridWebView view, String title) {
    }

    /** Return true when the chooser is handled and filePathCallback will be answered. */
    public boolean onShowFileChooser(HybridWebView webView, HybridValueCallback<Uri[]> filePathCallback) {
        return false;
    }
}
