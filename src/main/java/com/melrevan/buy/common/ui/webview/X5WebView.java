/*
 * WebView built on the X5 wrapper whose settings hook adds an app tag and version in front of the
 * user agent. On API 20 and above it also turns remote content debugging on or off to match
 * AppConfig.DEBUG.
 */
package com.melrevan.buy.common.ui.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.hybridsdklib.WrapperX5WebView;
import com.melrevan.buy.config.AppConfig;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 安全浏览器
 */
@Deprecated
public class X5WebView extends WrapperX5WebView {
    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void applySettings(WebSettings settings) {
        settings.setUserAgentString(String.format("%s%s;%s", "PagodaBuy/",
                "4.11.0.0", settings.getUserAgentString()));
        // "> 19" means API 20 or higher.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            WebView.setWebContentsDebuggingEnabled(AppConfig.DEBUG);
        }
    }

}
