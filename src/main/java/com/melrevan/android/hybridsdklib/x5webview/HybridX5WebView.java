/*
 * A concrete X5 bridge view. Its constructor installs X5WebChromeClient and X5WebViewClient after
 * the superclass has applied this class's configureSettings defaults. It also exposes a
 * HybridWebSettings helper that turns integer codes into X5 layout algorithms. destroy detaches
 * the view from its parent and tears it down before calling the X5 destroy.
 */
package com.melrevan.android.hybridsdklib.x5webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.melrevan.android.hybridsdklib.core.HybridWebSettings;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class HybridX5WebView extends BridgeWebView {

    // 按传入的取值设置页面布局算法
    private HybridWebSettings webSettingsHelper = new HybridWebSettings() {

        @Override
        public void setLayoutAlgorithm(int layoutAlgorithm) {
            // Codes map as 0 to SINGLE_COLUMN, 1 to NARROW_COLUMNS and 2 to NORMAL. For example,
            // setLayoutAlgorithm(1) applies NARROW_COLUMNS. Any other value, such as 3 or -1,
            // leaves the current algorithm unchanged.
            switch (layoutAlgorithm) {
                case 0: {
                    HybridX5WebView.this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                }
                break;
                case 1: {
                    HybridX5WebView.this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                }
                break;
                case 2: {
                    HybridX5WebView.this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                }
                break;
                default: {
                    // Leave unchanged
                }
            }
        }
    };

    public HybridX5WebView(Context context) {
        this(context, null);
    }

    public HybridX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These clients are set after super returns, so configureSettings has already run by this
        // point. It cannot depend on them.
        setWebChromeClient(new X5WebChromeClient(this));
        setWebViewClient(new X5WebViewClient(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void configureSettings(WebSettings settings) {
        // This runs from the BridgeWebView constructor, before this class's field initializers.
        // webSettingsHelper is still null here and must not be used.
        super.configureSettings(settings);

        // 设置布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 禁用地理定位
        settings.setGeolocationEnabled(false);

        // 设置应用缓存最大值
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        // 按需启用插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 开启支持JavaScript（特殊处理注意不要被注入攻击）
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 设置开启缩放内建控制
        settings.setBuiltInZoomControls(true);
        // 设置是否支持 DOM storage API
        settings.setDomStorageEnabled(true);
        // 设置应用缓存
        settings.setAppCacheEnabled(true);
        // 允许加载网络图片
        settings.setBlockNetworkImage(false);

        // 不使用缓存，只从网络获取数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置文本编码
        settings.setDefaultTextEncodingName("UTF-8");

        // 开启多窗口模式，并由使用者定制相应WebChromeClient.onCreateWindow处理
        settings.setSupportMultipleWindows(true);

        // 以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        // 和上面那个方法一起使用，使页面适应屏幕
        settings.setUseWideViewPort(true);

        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        // 设置初始缩放比例
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR); // 远景

        settings.setAllowFileAccessFromFileURLs(false);// Deny JS access to other local files
        settings.setAllowUniversalAccessFromFileURLs(false); // Deny file URL JS access to other origins

        // 混合内容使用兼容模式（允许图片等被动内容，阻止脚本等主动内容），仅在Android 5.0或以上设备生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content constant is taken from android.webkit.WebSettings and passed to
            // the X5 settings object.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 关闭网页调试
        if (Build.VERSION.SDK_INT > 19) {
            // The condition is SDK_INT > 19, so this applies from API 20.
            // setWebContentsDebuggingEnabled is static and is not tied to this instance.
            WebView.setWebContentsDebuggingEnabled(false);
        }

        // The scroll bar style is applied later through the view's message queue rather than
        // during construction. It only takes effect when getX5WebViewExtension returns non-null at
        // that time.
        post(() -> {
            if (getX5WebViewExtension() != null) {
                setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            }
        });
    }

    @Override
    public View getWebView() {
        // The bridge view is itself the View handed to callers.
        return this;
    }

    /**
     * 从父视图移除后释放WebView资源，销毁后不应再使用此WebView。
     */
    @Override
    public void destroy() {
        // The view is detached first, and the parent is cast to ViewGroup. clearHistory below goes
        // through the BridgeWebView override, which hands the work to runOnMainThread rather than
        // calling the X5 method directly.
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }

        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        clearHistory();
        clearView();
        removeAllViews();
        super.destroy();
    }

    @Override
    public boolean canGoBack() {
        return super.canGoBack();
    }

    @Override
    public HybridWebSettings getWebSettings() {
        // The same helper instance is returned on every call.
        return webSettingsHelper;
    }
}
