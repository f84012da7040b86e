/*
 * Shows one URL in a plain Android WebView with a title bar and a close button, or hands the URL
 * to WebViewActivity and closes itself when the cached "privates_status" flag is true. onCreate
 * binds the views, reads the URL and title from the launching intent, then configures and loads
 * the page. The page client keeps every navigation inside the same view and cancels any load that
 * hits a certificate error. It also clears history and cache when the start URL or one fixed page
 * finishes loading, and that decides what the close button does.
 */
package com.melrevan.buy.common.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.R;

/**
 * 安全浏览器
 */
@Deprecated
public class SafetyWebViewActivity extends Activity {

    /**
     * Overwritten in initVar with the "key_url" extra, which is null when the intent carries none;
     * the page client and the close button also read it.
     */
    String url = "";
    private String title = "";

    WebView webView;

    ImageView closeButton;
    private TextView tvTitle;

    /**
     * The extra keys "key_url" and "title" must match the ones initVar reads.
     */
    public static void actionStart(Context packageContext, String url, String title) {
        Intent intent = new Intent(packageContext, SafetyWebViewActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("title", title);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safety_webview_activity);
        // initView must run first because initVar writes into tvTitle, and initVar must run before
        // the branch below because both paths use url.
        initView();
        initVar();
        boolean aBoolean = CacheManager.I.getBoolean("privates_status", false);
        // When the flag is true, the URL goes to WebViewActivity with an empty title and this
        // screen finishes without configuring its own WebView.
        if (aBoolean) {
            WebViewActivity.actionStart(this,url,"");
            finish();
        } else {
            setupWebView();
            webView.loadUrl(url);
        }
    }

    /**
     * 配置 webview
     */
    protected void setupWebView() {
        if (webView == null) {
            return;
        }
        // 得到 webview 的设置
        final WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String realTitle) {
                super.onReceivedTitle(view, realTitle);
                tvTitle.setText(realTitle);
            }
        });
        webView.setWebViewClient(webViewClient);
        // Puts an app tag and version in front of the stock agent using the format "%s%s;%s", e.g.
        // tag "A/", version "1" and stock agent "UA" give "A/1;UA".
        settings.setUserAgentString(String.format("%s%s;%s", "PagodaBuy/", "4.11.0.0", settings.getUserAgentString()));
        // 设置可支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        settings.setDisplayZoomControls(false);
        settings.setSaveFormData(true);

        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //调整网页自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        // api  >= 19
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // api >= 21 存在 http 和 https 混合的问题
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Fixes text zoom at 100 percent.
        settings.setTextZoom(100);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself in this view.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            // Returns true because the URL has already been loaded into the same view here, so the
            // WebView must not load it again.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Clearing history resets the back stack. After start URL A loads and the user opens
            // B, close goes back to A. Once A finishes loading again, the history is empty, so the
            // next close finishes the activity.
            if ("http://m.cmbchina.com/Default.aspx".equals(url) || url.equals(SafetyWebViewActivity.this.url)) {
                webView.clearHistory();
                webView.clearCache(true);
            }
            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling aborts the load on any certificate error instead of proceeding.
            sslErrorHandler.cancel();
        }

    };


    private void initVar() {
        url = getIntent().getStringExtra("key_url");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        Logger2.debug("SafetyWebViewActivity", "SafetyWebViewActivity URL=" + url);

    }

    private void initView() {
        webView = this.findViewById(R.id.id_safety_webview);
        tvTitle = this.findViewById(R.id.tv_web_title);
        closeButton = this.findViewById(R.id.id_safety_webview_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back when there is history. Otherwise it reloads the start URL when the
                // current page is the fixed page, and closes the screen anywhere else.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if ("http://m.cmbchina.com/Default.aspx".equals(webView.getUrl())) {
                        webView.loadUrl(url);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
