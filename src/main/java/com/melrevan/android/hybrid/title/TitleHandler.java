package com.melrevan.android.hybrid.title;

import android.view.View;

import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.hybridsdklib.bridge.JsMethod;
import com.melrevan.android.hybridsdklib.core.HybridWebView;

import java.util.HashMap;

/**
 * The "NativeTitleUI" bridge: lets the page set the native title bar's text, and tells the page
 * when the bar's right text or image is tapped.
 */
public class TitleHandler {
    private final TitleLinearLayout titleLayout;
    private final HybridWebView webView;

    public TitleHandler(TitleLinearLayout titleLayout, HybridWebView webView) {
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @JsMethod(isMainThread = true)
    public void setTitle(String title) {
        if (titleLayout != null) {
            titleLayout.setDefaultTitleText(title == null ? "" : title);
        }
    }

    /** Taps on the right text reach the page's "onTitleRightTextClick" handler. */
    public void onRightTextClick(View v) {
        if (webView != null) {
            webView.callHandler("onTitleRightTextClick", new HashMap<String, Object>());
        }
    }

    /** Taps on the right image reach the page's "onTitleRightImageClick" handler. */
    public void onRightImageClick(View v) {
        if (webView != null) {
            webView.callHandler("onTitleRightImageClick", new HashMap<String, Object>());
        }
    }
}
