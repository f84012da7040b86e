/*
 * Base activity that hosts a pooled HybridWebView. initActivity binds views, registers for events,
 * counts one more web view and reads the URL, payment and POST options from the intent.
 * attachWebView takes a web view from WebViewManager, tags its user agent and fills a container
 * with it. loadCurrentUrl syncs cookies for currentUrl, then GETs or POSTs it. onResumeLoad
 * re-syncs cookies on later resumes. releaseWebView undoes the setup and removes cookies once the
 * shared counter reports that no web view is left.
 */
package com.melrevan.buy.common.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.hybrid.cookie.CookieHelper;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.JsValueCallback;
import com.melrevan.android.hybridsdklib.core.WebViewManager;
import com.melrevan.android.hybridsdklib.core.WebViewRegistry;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.common.ui.payment.core.callback.IPayStatus;
import com.melrevan.buy.common.ui.webview.delegate.X5ShareWebScreenshotDelegate;
import com.melrevan.buy.common.ui.webview.widget.ShareWebScreenshotView;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

@Deprecated
public class BaseWebViewActivity extends BaseActivity implements IPayStatus {

    private static final String TAG = "BaseWebViewActivity";

    protected Unbinder unbinder;

    /**
     * Stays true until the first call to onResumeLoad.
     */
    protected boolean firstLoad = true;
    /**
     * Set in parseIntent when currentPageUrl contains duibaHost or duibaKeyword as a substring.
     */
    protected boolean isDuibaUrl = false;
    private String duibaHost = "m.duiba.com.cn";
    private String duibaKeyword = "dui_ba";

    /**
     * The URL from the intent, used for host checks, tracking and back handling. onNewIntent
     * changes only currentUrl, the URL that is actually loaded.
     */
    protected String currentPageUrl;

    /**
     * 内容
     */
    @BindView(R.id.fl_web_view)
    protected FrameLayout webViewLayout;

    @BindView(R.id.tv_web_title)
    protected TextView mTitleView;

    @BindView(R.id.tv_back)
    protected View mBackView;

    @BindView(R.id.tv_close)
    protected View closeView;

    @BindView(R.id.ic_webview_share)
    protected View shareView;

    @BindView(R.id.stub_container)
    protected ViewStub mStubContainer;

    @BindView(R.id.hybrid_progressbar)
    protected ProgressBar progressBar;

    @BindView(R.id.tv_withdraw)
    protected TextView tvWithdraw;

    protected ShareWebScreenshotView shareScreenshotView;
    protected X5ShareWebScreenshotDelegate shareScreenshotDelegate;

    public String fromSource;
    protected String payOrderID;//支付单号
    protected String payOrderNo;//订单号
    protected String payOrderType; //支付类型
    protected String currentUrl;

    protected boolean isFullScreen; // 是否全屏
    protected String titleText;

    /**
     * Together with the synchronized trackScreen, this keeps screen tracking to once per parsed
     * intent.
     */
    protected volatile boolean screenTracked;
    protected boolean isAboutCmbPay; // 是否是关于招行的支付

    private static final String LOAD_TYPE_LOAD = "load";
    protected static final String LOAD_TYPE_POST = "post";
    /**
     * The default is a plain load, and only "post" with non-empty postData switches to POST.
     */
    protected String loadType = LOAD_TYPE_LOAD;
    protected String postData;

    private CookieHelper cookieHelper;

    protected HybridWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 是否是公司内部的链接
     */
    public boolean isPrivateHost() {

        // Matching is case-insensitive on the host only. For example, "shop.fruitshop.example"
        // matches, while "xfruitshop.example" does not, because a suffix match needs a leading
        // dot.
        if (TextUtils.isEmpty(currentPageUrl)) {
            return false;
        }
        String host = Uri.parse(currentPageUrl).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return isHostOf(host, "fruitshop.example")
                || isHostOf(host, "support.fruitstore.example");
    }

    private static boolean isHostOf(String host, String domain) {
        // True for the domain itself or any subdomain of it.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * 是否是Post数据的页面
     *
     * @return true为需要Post数据
     */
    protected boolean hasPostData() {
        return LOAD_TYPE_POST.equals(loadType) && !TextUtils.isEmpty(postData);
    }

    protected void evaluateJavascript(String javaScript) {
        Logger2.info("BaseWebViewActivity", "evaluateJavascript javaScript:" + javaScript);
        // The callback only logs the returned value.
        evaluateJavascript(javaScript, new JsValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger2.info("BaseWebViewActivity", "evaluateJavascript callBack value :" + value);
            }
        });
    }

    public void evaluateJavascript(String javaScript, JsValueCallback callback) {
        // An empty script or a missing web view is a silent no-op, and the callback is never
        // called.
        if (TextUtils.isEmpty(javaScript)) {
            return;
        }
        Logger2.debug("BaseWebViewActivity", "[evaluateJavascript] = " + javaScript);
        Logger2.debug("BaseWebViewActivity", "[webView == null] = " + (webView == null));

        if (webView == null) {
            return;
        }

        Logger2.debug("BaseWebViewActivity", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT = " + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT));
        // Before KitKat the script goes through loadUrl instead, and the callback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(javaScript, callback);
        } else {
            // 低版本通过loadUrl执行脚本
            webView.loadUrl(javaScript);
        }
    }

    protected synchronized void trackScreen(String screenName) {
        if (TextUtils.isEmpty(screenName) || screenTracked) {
            return;
        }
        // The flag is set before tracking, so repeat calls with any name return early until
        // parseIntent clears it.
        screenTracked = true;

        // track
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("url", currentPageUrl);
        params.put("screen_name", screenName);
        params.put("title", screenName);

        AnalyticsTracker.getInstance().trackAppViewScreen(null, params);
    }

    /**
     * 将WebView挂载到容器对象上面
     *
     * @param container 容器类
     */
    protected void attachWebView(FrameLayout container) {
        webView = WebViewManager.getInstance().getWebView(container.getContext());
        // The new user agent is the app tag and version, then ";", then the original user agent
        // string.
        final String ua = webView.getUserAgentString();
        webView.setUserAgentString(String.format("%s%s;%s", "FruitShopApp/",
                "4.11.0.0", ua));
        // Registration happens before the view is added to the container.
        WebViewRegistry.onRegister2WebView(webView);
        container.addView(webView.getWebView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载当前URL的页面
     **/
    protected void loadCurrentUrl() {
        Logger2.debug(TAG, "Current loading url -->> " + currentUrl);
        long startLoadTime = SystemClock.elapsedRealtime();
        // A new CookieHelper bound to currentUrl is made on each load. Cookies are synced before
        // the request so it carries them, and releaseWebView later uses this latest helper.
        cookieHelper = new CookieHelper(currentUrl);
        syncCookies();

        if (hasPostData()) {
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
            webView.postUrl(currentUrl, postData.getBytes());
            Logger2.debug(TAG, "Post data -->> " + postData);
        } else {
            webView.loadUrl(currentUrl);
        }

        // This measures only the time spent inside the postUrl or loadUrl call.
        long cost = SystemClock.elapsedRealtime() - startLoadTime;
        Logger2.debug(TAG, "cost time: " + cost);
    }

    /**
     * 页面恢复时同步cookie，首次打开时跳过
     */
    protected void onResumeLoad() {
        // The first resume skips syncing, because loadCurrentUrl has just synced for the first
        // load.
        if (firstLoad) {
            // 此onResume在Activity打开首次执行，webView加载已在webView的加载方法中执行
            firstLoad = false;
            return;
        }

        // 同步Web端必要的cookie值
        syncCookies();
    }

    /**
     * 释放webView对象
     */
    protected void releaseWebView() {
        // 解绑View
        if (unbinder != null) {
            // The unbind happens first, so the bound view fields are null after this.
            unbinder.unbind();
        }
        // 解绑EventBus
        EventManager.getInstance().unRegister(this);

        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        if (decorView != null) {
            // Clears the whole window before the web view is detached and destroyed.
            decorView.removeAllViews();
        }

        // 释放webView
        if (null != webView) {
            // The web view is taken out of its parent before destroy. A null webView skips this,
            // but the counter below still decrements.
            webView.clearHistory();
            View view = webView.getWebView();
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
            webView.destroy();
        }

        // This must match the onAddWebView in initActivity; otherwise the "all removed" check
        // would remove cookies too early or never.
        WebViewCounter.onRemoveWebView();
        // 若无页面使用webView
        // 移除Cookies
        if (WebViewCounter.areAllWebViewRemoved()) {
            Logger2.debug(TAG, "onDestroy removeCookies");
            if (cookieHelper != null) {
                cookieHelper.removeCookies(this);
            }
        }
    }

    /**
     * 同步cookie
     */
    protected void syncCookies() {
        if (cookieHelper != null) {
            cookieHelper.setCookies(this);
        }
    }
    /**
     * Intent构造Bundle相关参数在这个方法里面处理<p>
     * EventBus在这个方法里面注册
     *
     * @param savedInstanceState 参数Bundle
     */
    protected void initActivity(Bundle savedInstanceState) {
        // Views are bound and events registered before the intent is parsed.
        unbinder = ButterKnife.bind(this);
        EventManager.getInstance().register(this);

        WebViewCounter.onAddWebView();
        parseIntent(savedInstanceState);
    }

    private void parseIntent(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // With no intent the activity finishes and none of the fields below are set.
        if (null == intent) {
            Logger2.warn(TAG, "Url Not Found, finish webViewActivity!!!");
            finish();
            return;
        }

        currentPageUrl = intent.getStringExtra("key_url");

        // The intent's "key_url" wins, and the saved state is used only when it is empty.
        if (TextUtils.isEmpty(currentPageUrl) && savedInstanceState != null) {
            currentPageUrl = savedInstanceState.getString("key_url");
        }
        isDuibaUrl = false;
        if (!TextUtils.isEmpty(currentPageUrl) && (currentPageUrl.contains(duibaHost) || currentPageUrl.contains(duibaKeyword))) {
            isDuibaUrl = true;
        }
        currentUrl = currentPageUrl;
        // Reset so the newly parsed page can be tracked once.
        screenTracked = false;
        fromSource = intent.getStringExtra("key_from");
        payOrderID = intent.getStringExtra("payOrderId");
        payOrderNo = intent.getStringExtra("payOrderNo");
        payOrderType = intent.getStringExtra("pay_order_type");
        postData = intent.getStringExtra("key_post_data");
        isAboutCmbPay = intent.getBooleanExtra("is_about_cmb_pay", false);
        // Without this extra, loadType keeps its current value, which is "load" for a new
        // instance.
        if (intent.hasExtra("key_load_type")) {
            loadType = intent.getStringExtra("key_load_type");
        }

        Logger2.info(TAG, "================ Intent中携带的数据 ================\n" +
                "interceptUrl -->> " + currentUrl + "\n" +
                "from -->> " + fromSource + "\n" +
                "payOrderID -->> " + payOrderID + "\n" +
                "payOrderNo -->> " + payOrderNo + "\n" +
                "postData -->> " + postData + "\n" +
                "loadType -->> " + loadType + "\n" +
                "================================================");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through web history, unless currentPageUrl contains the user-service URL.
            // A null currentPageUrl still allows going back.
            if ( null != webView && webView.canGoBack()
                    && (currentPageUrl == null || !currentPageUrl.contains(H5UrlConfig.getUserServiceURL()))) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the data URI is used. It replaces currentUrl but not currentPageUrl. If POST
        // loading was set up earlier, the new URL is posted with the same postData.
        if (intent == null || webView == null) {
            return;
        }

        final Uri dataUri = intent.getData();
        if (dataUri == null) {
            return;
        }

        currentUrl = dataUri.toString();
        loadCurrentUrl();
    }

    /**
     * The IPayStatus loading callbacks forward to the activity's own loading dialog.
     */
    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialog();
    }
}
