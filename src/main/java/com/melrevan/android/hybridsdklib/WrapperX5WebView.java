/*
 * Base X5 WebView that applies a fixed set of settings while it is being constructed. These turn
 * on JavaScript, DOM storage, zoom and app cache, and allow file access while blocking file URLs
 * from reaching other origins. Subclasses add their own settings through applySettings, which runs
 * after the defaults and so can override any of them except the mixed-content mode set after it. A
 * posted task changes the scroll bar style once the X5 extension is present.
 */
package com.melrevan.android.hybridsdklib;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * This class is oriented and wrap the x5 WebView to handle common configurations.
 */
@Deprecated
public abstract class WrapperX5WebView extends WebView {
    public WrapperX5WebView(Context context) {
        this(context, null);
    }

    public WrapperX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs applySettings during construction, before subclass field initializers run, so
        // overrides must not depend on subclass fields.
        configureSettings();
        getView().setClickable(true);
    }

    private void configureSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // do basic implement by subclass
        applySettings(webSettings);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode: only passive mixed content such as images and media is loaded
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // enable x5 scroll bar if needed
        post(() -> {
            // Because this is posted, it runs later from the view's message queue and not in the
            // constructor; without the extension the scroll bar style is left as it is.
            if (getX5WebViewExtension() != null) {
                setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            }
        });
    }

    protected abstract void applySettings(WebSettings settings);

    public boolean isX5Enabled() {
        // Only asks QbSdk whether X5 can be loaded for this view's context; the view is not
        // changed.
        return QbSdk.canLoadX5(getContext());
    }
}
