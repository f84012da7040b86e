/*
 * Hosts a hybrid web page in an activity built on BaseWebViewActivity and decides, for each
 * navigation, whether the page loads it or the app handles it natively through app-scheme routing,
 * dial and SMS intents, special payment hosts or an external VIEW intent. A chrome client and a
 * web view client are added to global registries in initView and removed in releaseWebView, so
 * they only drive progress, title, file picking and page start/finish while attached. Native
 * results arriving on the event bus or through the share listener are pushed back to the page as
 * "javascript:name(arg)", with the callback name read from currentUrl by RouteBridge. onCreate
 * must run initModules before initView and loadCurrentUrl, because URL dispatch and onResume use
 * the module manager and cart module it creates.
 */
package com.melrevan.buy.common.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.framework.file.FileDirUtils;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.hybridsdklib.HybridSdkManager;
import com.melrevan.android.hybridsdklib.core.HybridValueCallback;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.JsValueCallback;
import com.melrevan.android.hybridsdklib.core.HybridWebChromeClient;
import com.melrevan.android.hybridsdklib.core.MiniHybridWebViewClient;
import com.melrevan.android.hybridsdklib.core.WebChromeClientRegistry;
import com.melrevan.android.hybridsdklib.core.WebViewClientRegistry;
import com.melrevan.android.imagepicker.ImagePickerUtils;
import com.melrevan.android.pay.callback.PayControlCallbackData;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.social.bean.SHARE_MEDIA;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.icdispatch.DispatchTask;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.common.ui.payment.core.activity.PayResultLoadingActivity;
import com.melrevan.buy.common.ui.webview.delegate.X5ShareWebScreenshotDelegate;
import com.melrevan.buy.common.ui.webview.module.CartWebViewModule;
import com.melrevan.buy.common.ui.webview.module.WebViewModuleManager;
import com.melrevan.buy.common.ui.webview.widget.ShareWebScreenshotView;
import com.melrevan.buy.component.router.SchemeActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.core.scoial.SocialShareHelper;
import com.melrevan.android.social.listener.ShareResultListener;
import com.melrevan.buy.portal.bean.order.ActivatePayOrder;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.good.widget.ShareDialogFragment;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.user.coupon.CouponActivity;
import com.melrevan.buy.ui.vip.VipContractState;
import com.melrevan.buy.utils.BarcodeUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.utils.ViewUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView通用Activity
 */
@Deprecated
public class WebViewActivity extends BaseWebViewActivity implements ShareResultListener {

    // 激活支付订单
    private ActivatePayOrder activatePayOrder;

    /**
     * Matched as a substring of the starting URL in onPageStarted; a match shows the share button
     * even when the needShare query parameter is absent.
     */
    private final String FIRST_DUIBA_HOST = "m.duiba.com.cn/chome/index";

    private boolean loginPending;

    /**
     * Both are created in initModules; onResume calls the cart module without a null check, so it
     * relies on onCreate having run first.
     */
    private WebViewModuleManager webViewModuleManager;
    private CartWebViewModule cartWebViewModule;

    /**
     * Registered globally in initView, so its callbacks only reach this activity between initView
     * and releaseWebView.
     */
    private HybridWebChromeClient webChromeClient = new HybridWebChromeClient() {
        @Override
        public void onProgressChanged(HybridWebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 动态调整页面关闭按钮显隐
            if (closeView != null && view != null) {
                // The close button only makes sense when there is history to leave behind, so it
                // tracks canGoBack on every progress tick.
                closeView.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
            // 加载进度
            if (progressBar != null && progressBar.getVisibility() != View.GONE) {
                // The bar stays up to 80 percent and is then hidden; once GONE, the outer check
                // skips it for good, e.g. 60 shows it at 60, 85 hides it, and a later navigation
                // reporting 10 does not bring it back.
                boolean isShowLoading = newProgress <= 80;
                progressBar.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(HybridWebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are ignored so the previous title stays in both the title view and the
            // activity title.
            if (!TextUtils.isEmpty(title) && mTitleView != null) {
                mTitleView.setText(title);
                setTitle(title);
            }
        }

        @Override
        public boolean onShowFileChooser(HybridWebView webView,
                                         HybridValueCallback<Uri[]> filePathCallback) {

            // The picker is limited to three images per request.
            ImagePickerUtils pickerUtils = ImagePickerUtils.builder()
                    .maxSelectCount(3)
                    .build();
            pickerUtils.show(WebViewActivity.this, new ImagePickerUtils.OnImagePickerListener() {
                @Override
                public void onCall(List<String> paths) {
                    // Picker results may already be content URIs, which are parsed as-is; plain
                    // file system paths are wrapped with Uri.fromFile so the page always receives
                    // URIs it can read.
                    Uri[] uris = new Uri[paths.size()];
                    for (int i = 0; i < paths.size(); i++) {
                        String path = paths.get(i);
                        uris[i] = path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(paths.get(i)));
                    }
                    filePathCallback.onReceiveValue(uris);
                }
            });
            // Returning true claims the chooser request; the answer is delivered later from onCall
            // through filePathCallback.
            return true;
        }
    };

    private MiniHybridWebViewClient webViewClient = new MiniHybridWebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(HybridWebView view, String url, Uri uri) {
            // Cookies are synced before every override decision, so a page loaded or routed from
            // here sees the app's current session.
            syncCookies();
            // interceptUrl returns true when it handled the URL natively; only plain http/https
            // URLs it leaves alone fall through to the superclass decision.
            return interceptUrl(url) || super.shouldOverrideUrlLoading(view, url, uri);
        }

        @Override
        public void onPageStarted(HybridWebView view, Uri uri, String url, Bitmap favicon) {
            Logger2.info("WebViewActivity", "WebViewClient onPageStarted url -->>" + url);
            // Opaque URIs such as "tel:123" have no hierarchical query, and Uri.getQueryParameter
            // throws UnsupportedOperationException on them, so such pages are skipped here.
            Uri mUri = Uri.parse(url);
            if (mUri.isOpaque()) {
                return;
            }
            String needShare = mUri.getQueryParameter("needShare");
            // With the base-class flag isDuibaUrl set, a loading dialog covers the page until
            // onPageFinished dismisses it.
            if (isDuibaUrl) {
                showLoadingDialog();
            }

            if (url.contains(FIRST_DUIBA_HOST) || TextUtils.equals("1", needShare)) {
                ViewUtils.setViewVisibility("WebViewActivity", shareView, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility("WebViewActivity", shareView, View.GONE);
            }

            // This return URL can arrive as a page start rather than an override, so it is also
            // passed to interceptUrl, which rewrites it into the app scheme and routes it.
            if (url != null && url.startsWith("http://cmb_pay_return_url")) {
                interceptUrl(url);
            }

            // The withdraw button is recomputed for every page start because its visibility and
            // label depend on which page is loading.
            updateWithdrawButton(url);

            Logger2.debug("WebViewActivity", "onPageStarted, isDuiBaUrl=" + isDuibaUrl + ",needShare=" + needShare + ", url = " + url);
        }

        @Override
        public void onPageFinished(HybridWebView view, Uri mUri, String url) {
            Logger2.info("WebViewActivity", "WebViewClient onPageFinished url -->>" + url);
            // titleText keeps the last finished URL, not a title; back() and
            // onNotifyWebViewActivityEvent search it for the "MB_EUserP_PayOK" marker.
            titleText = url;
            if (isDuibaUrl) {
                dismissLoadingDialog();
            }

            if (progressBar != null && progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
            }
            //页面埋点
            trackScreen(view.getTitle());

            if (view != null && closeView != null) {
                //招行跳转来的，禁止返回关闭按钮
                if (isAboutCmbPay) {
                    closeView.setVisibility(View.GONE);
                } else {
                    closeView.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }

            // After each page finishes, the cart module pushes the current cart state to the page.
            if (cartWebViewModule != null) {
                cartWebViewModule.notifyH5SyncCartInfo();
            }
            // 清除招商首页历史
            if ("http://m.cmbchina.com/Default.aspx".equals(url)
                    || url.equals(H5UrlConfig.getDefault().getPrivacyURL())) {
                webView.clearHistory();
            }
        }
    };

    /**
     * 启动Webview
     *
     * @param context 上下文对象
     * @param url     网址
     * @param from    来源
     */
    public static void actionStart(Context context, String url, String from) {
        // Every overload uses the same extra keys, "key_url" and "key_from", for the page URL and
        // source.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_from", from);
        context.startActivity(intent);
    }

    /**
     * The caller's flags are added unchanged, e.g. FLAG_ACTIVITY_NEW_TASK, which Android requires
     * when starting from a non-activity context.
     */
    public static void actionStart(Context context, String url, int flags, String from) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(flags);
        intent.putExtra("key_url", url);
        intent.putExtra("key_from", from);
        context.startActivity(intent);
    }

    /**
     * The POST body travels under "key_post_data" alongside the URL.
     */
    public static void actionStart(Context context, String url, String postData, String from) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_from", from);
        intent.putExtra("key_post_data", postData);
        context.startActivity(intent);
    }

    /**
     * This overload also carries the pay order id, number and type plus a load type, and always
     * sets "is_about_cmb_pay" to true.
     */
    public static void actionStart(Context context, String payOrderId, String payOrderNo, String payOrderType, String url, String from, String postData, String loadType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_load_type", loadType);
        intent.putExtra("key_post_data", postData);
        intent.putExtra("key_from", from);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("payOrderNo", payOrderNo);
        intent.putExtra("pay_order_type", payOrderType);
        intent.putExtra("is_about_cmb_pay", true);
        context.startActivity(intent);
    }

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hybrid SDK is not initialised in guest mode.
        if (!ComplianceConfig.isGuestMode()) {
            HybridSdkManager.getInstance().init();
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        try {
            // The SDK string is parsed to an int; the try/catch keeps a parse failure from
            // aborting onCreate, and acceleration is only requested from API 11 on.
            if (PriceUtils.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order below matters: modules must exist before the view is set up, and the web view
        // must be attached before the URL is loaded.
        setContentView(R.layout.activity_webview);
        //初始化模块
        initModules(savedInstanceState);
        //初始化视图
        initView();
        //加载页面
        loadCurrentUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResumeLoad is the base class's resume step and runs before the login check.
        onResumeLoad();

        // 链接是login即若要跳转登录页面，直接退出该页面
        if (!firstLoad && "login".equalsIgnoreCase(Uri.parse(currentUrl).getHost())) {
            // 如果没有登录，退出Activity
            if (!UserConfig.getInstance().isUserLogin()) {
                finish();
                return;
            }
        }

        cartWebViewModule.notifyH5SyncCartInfo();
        // A pending contract-sign result is reported once to the page's sign_contract callback
        // with result "2"; the shared flag is cleared only after the JSON is built and the script
        // is sent.
        if (VipContractState.pendingSignResult) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("contractCode", VipContractState.contractCode);
                jsonObject.put("contractChannel", VipContractState.contractChannel);
                jsonObject.put("result", "2");
                evaluateCallbackFunction(getCallbackFunction("sign_contract"), jsonObject.toString());
                VipContractState.pendingSignResult = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Hides any soft keyboard left open when the user returns from another screen.
        KeyboardUtils2.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releasing the web view also unregisters both clients from the global registries.
        releaseWebView();
    }

    /**
     * initActivity is the base-class setup and runs first; the module manager and cart module it
     * depends on are then created for this activity.
     */
    private void initModules(Bundle savedInstanceState) {
        //初始化
        initActivity(savedInstanceState);

        //模块管理
        webViewModuleManager = WebViewModuleManager.newInstance(this);

        //购物车
        cartWebViewModule = webViewModuleManager.getCartWebViewModule();
    }

    /**
     * 初始化视图模块
     */
    private void initView() {
        // Also called from onFlashAdCloseEvent when the page is rebuilt, which re-registers both
        // clients.
        attachWebView(webViewLayout);
        // 隐藏返回
        closeView.setVisibility(View.GONE);
        // Hands the web view to SensorCenter before any page loads.
        SensorCenter.getInstance().get().showUpX5WebView(webView, true);
        //全局浏览器
        WebChromeClientRegistry.addClient(webChromeClient);

        WebViewClientRegistry.addClient(webViewClient);
    }

    @Override
    protected void releaseWebView() {
        // Removing the clients stops the global registries from calling back into this activity
        // after its web view is released.
        super.releaseWebView();

        WebChromeClientRegistry.removeClient(webChromeClient);
        WebViewClientRegistry.removeClient(webViewClient);
    }

    /**
     * Three cases: the privacy page with consent stored, the prepaid card regulation page, or any
     * other page, where the button is hidden.
     */
    private void updateWithdrawButton(String url) {
        if (tvWithdraw == null) {
            return;
        }
        // Withdrawal is offered only when the stored privates_status flag is true; confirming logs
        // out first when a user session and user info exist, otherwise it clears the flag and
        // exits the app directly.
        if (url.equals(H5UrlConfig.getDefault().getPrivacyURL()) && CacheManager.I.getBoolean("privates_status", false)) {
            tvWithdraw.setVisibility(View.VISIBLE);
            tvWithdraw.setText(R.string.withdraw);
            tvWithdraw.setOnClickListener(v -> {
                String message = "撤回同意协议将自动退出百果园APP，是否确认执行撤回操作？";
                CommonDialogFragment.createWithTwoButtonsByBtnColor(message, "取消",
                        ((dialog, view, savedInstanceState) -> dialog.dismiss()),
                        CommonDialogFragment.defaultTextColor, "确定",
                        ((dialog, view, savedInstanceState) -> {
                        if (UserConfig.getInstance().isUserLogin() && UserConfig.getInstance().getCombineUserInfoSafety() != null) {
                            logoutAndExit();
                        } else {
                            CacheManager.I.putBoolean("privates_status", false);
                            AppContextHolder.onExit();
                        }
                    }), Color.parseColor("#465464")).show(getSupportFragmentManager(), "");
            });
        } else if (url.equals(H5UrlConfig.getDefault().getPrepaidCardRegulationURL())) {
            tvWithdraw.setVisibility(View.VISIBLE);
            UserService userService = ServiceLocator.service(UserService.class);
            // Agreement is stored per user under "prepaidCardManage_state:" plus the user id, e.g.
            // "prepaidCardManage_state:42", and the label shows withdraw once agreed and agree
            // otherwise.
            if (CacheManager.I.getBoolean("prepaidCardManage_state:" + userService.getUserID(), false)) {
                tvWithdraw.setText(R.string.withdraw);
            } else {
                tvWithdraw.setText(R.string.agree_deal);
            }
            tvWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click toggles the same key: withdrawing asks for confirmation before
                    // writing false, while agreeing writes true at once and shows a toast.
                    if (CacheManager.I.getBoolean("prepaidCardManage_state:" + userService.getUserID(), false)) {
                        new AlertDialogManager().setContentGravity(Gravity.LEFT).setRightClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CacheManager.I.putBoolean("prepaidCardManage_state:" + userService.getUserID(), false);
                                AppToast.I.shortToast(R.string.withdraw_hint);
                                tvWithdraw.setText(R.string.agree_deal);
                            }
                        }).showAlert(WebViewActivity.this, WebViewActivity.this.getString(R.string.withdraw_dialog_msg), WebViewActivity.this.getString(R.string.cancel), WebViewActivity.this.getString(R.string.action_confirm));
                    } else {
                        CacheManager.I.putBoolean("prepaidCardManage_state:" + userService.getUserID(), true);
                        AppToast.I.shortToast(R.string.agree_deal_hint);
                        tvWithdraw.setText(R.string.withdraw);
                    }
                }
            });
        } else {
            tvWithdraw.setVisibility(View.GONE);
        }
    }

    /**
     * Only a successful logout clears privates_status and exits; on failure or network error the
     * dialog is dismissed and the user stays with the flag unchanged.
     */
    private void logoutAndExit(){
        showLoadingDialog(getString(R.string.is_exiting));
        AppCore.getAppFramework().getLoginManager().reqLoginOut(this, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoadingDialogMaybeDelayed();
                CacheManager.I.putBoolean("privates_status", false);
                AppContextHolder.onExit();
            }

            @Override
            public void onFail(int code, HttpError error) {
                dismissLoadingDialogMaybeDelayed();
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialogMaybeDelayed();
            }
        });
    }

    /**
     * 拦截WebView加载的URL
     *
     * @param url url
     * @return true:拦截，false:不拦截
     */
    private boolean interceptUrl(String url) {
        // Returns true when the URL is consumed: empty or schemeless URLs are dropped, app-scheme,
        // tel, smsto and other schemes are handed off, and only plain http/https returns false so
        // the web view loads it.
        Logger2.info("WebViewActivity", "Intercept url before loading -->>" + url);
        if (TextUtils.isEmpty(url)) {
            Logger2.warn("WebViewActivity", "Warning!!!Url string is empty!!!");
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();

        Logger2.info("WebViewActivity", "Uri -->>" + uri);
        Logger2.info("WebViewActivity", "Scheme -->>" + scheme);
        Logger2.info("WebViewActivity", "host -->>" + host);

        if (TextUtils.isEmpty(scheme)) {
            Logger2.warn("WebViewActivity", "scheme is none, do nothing~~");
            return true;
        }
        //登录成功后首次回调的login链接直接拦截，不再处理
        if ("pagodaBuy".equalsIgnoreCase(scheme) && "login".equalsIgnoreCase(uri.getHost()) && !isPrivateHost()) {
            if (loginPending) {
                loginPending = false;
                return true;
            }
        }
        // currentUrl is set before dispatch so getCallbackFunction reads callback names from the
        // link being handled; swallowed URLs above leave it unchanged.
        currentUrl = url;
        if ("pagodaBuy".equalsIgnoreCase(scheme)) {
            // Modules get the first chance at an app-scheme URI; RouteBridge handles whatever they
            // do not consume.
            if (!webViewModuleManager.dispatchUri(uri)) {
                RouteBridge.getInstance().handleCustomRouteUrl(this, url, fromSource);
            }
        } else if ("tel".equalsIgnoreCase(scheme)) {
            Intent call = new Intent("android.intent.action.DIAL", uri);
            startActivity(call);
        } else if ("smsto".equalsIgnoreCase(scheme)) {
            Intent sms = new Intent("android.intent.action.SENDTO", uri);
            startActivity(sms);
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            //如果是微信支付,加referer
            if (TextUtils.equals(host, "wx.tenpay.com")) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", "https://49173.activity-1.m.duiba.com.cn");
                webView.loadUrl(url, headers);
            } else if (url.startsWith("http://cmb_pay_return_url")) {
                url = url.replaceFirst("http://cmb_pay_return_url", "pagodaBuy://launchapp");
                RouteBridge.getInstance().handleCustomRouteUrl(this, url, fromSource);
            } else {
                return false;
            }
        } else {

            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // Clearing component and selector makes the VIEW intent resolve only by its
                // action, BROWSABLE category and data.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            } catch (Exception e) {
                // A failed launch, such as no app handling the scheme, is only logged and the URL
                // still counts as consumed.
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act: request 30 opens the coupon list at tab index 1, and
        // request 43 syncs cookies into the web view and reloads.
        if (resultCode == RESULT_OK) {
            if (requestCode == 30) {
                CouponActivity.actionStartWithIndex(this, 1);
            } else if (requestCode == 43) {
                syncCookies(); //从本地同步cookie至web
                webView.reload();
            }
        }
    }

    /**
     * 支付结果回调
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallback(Event.PaySuccessWithParamsEvent event) {
        // Events or payloads missing either object are logged and dropped, so the page gets no
        // callback for them.
        if (event == null) {
            Logger2.error("WebViewActivity", "Pay back listener exception!!!");
            return;
        }
        PayControlCallbackData data = event.getPayControlCallbackData();
        if (data == null) {
            Logger2.error("WebViewActivity", "Pay back listener exception!!!");
            return;

        }
        int errorCode = data.getErrorCode();
        Logger2.info("WebViewActivity", "ErrorCode -->>" + errorCode);
        // The page always receives a result: the payment order id only when errorCode is 0 and an
        // order was set, otherwise "0".
        String orderId = "0";
        if (errorCode == 0) {
            if (activatePayOrder != null) {
                orderId = activatePayOrder.paymentOrderId;
            }
        }

        evaluateCallbackFunction(getCallbackFunction("open_vip"), orderId);
    }

    /**
     * 设置激活支付订单
     *
     * @param order 激活支付订单
     */
    public void setActivatePayOrder(ActivatePayOrder order) {
        // Must be set before the payment result event arrives for the real order id to reach the
        // open_vip callback.
        this.activatePayOrder = order;
    }

    /**
     * 刷新页面
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashAdCloseEvent(Event.RefreshWebViewActivityEvent event) {
        // An event with a URL replaces currentUrl; without one the current page is reloaded in a
        // freshly attached web view.
        if (event == null) {
            return;
        }

        String aUrl = event.getUrl();
        if (!TextUtils.isEmpty(aUrl)) {
            currentUrl = aUrl;
        }

        webViewLayout.removeAllViews();
        attachWebView(webViewLayout);
        initView();
        loadCurrentUrl();
    }

    /**
     * 开通会员结果回调
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHeartEnjoyWebEvent(Event.RefreshHeartEnjoyWebEvent event) {
        if (event == null) {
            return;
        }
        evaluateCallbackFunction(getCallbackFunction("open_vip"), event.getPaymentOrderID());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouterCallBackEvent(Event.RouterCallBackEvent event) {
        // The host picks how data is cast and which JS callback receives it; any cast or null
        // failure is caught below so a malformed event does not escape the bus handler.
        String host = event.host;
        Object data = event.data;
        try {
            switch (host) {
                case "select_store":
                    String callbackFunction = getCallbackFunction(host);
                    JSONObject json = (JSONObject)data;
                    Logger2.debug("WebViewActivity", json.toString());
                    evaluateCallbackFunction(callbackFunction, json.toString());
                    break;
                case "close_auto_reload":
                    // close_auto_reload sets isFullScreen, which makes onLoginSuccEvent skip its
                    // reload.
                    isFullScreen = (boolean) data;
                    break;
                case "like_article":
                    break;
                case "get_image_data":
                    String picture = (String) data;
                    evaluateJavascript("javascript:" + picture + "()", new JsValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Logger2.info("WebViewActivity", "evaluateJavascript callBack value :" + value);
                            if (TextUtils.isEmpty(value)) {
                                return;
                            }
                            if (value.startsWith("\"")) {
                                value = value.substring(1,value.length()-1);
                            }
                            // An undefined JS result arrives as "null", which matches neither
                            // branch of saveImage and is ignored.
                            if(value.endsWith("\"")){
                                value = value.substring(0,value.length()-1);
                            }
                            saveImage(value);
                        }
                    });
                    break;
                case "ea_sign":
                    Map map = (Map) data;
                    String callback = (String) map.get("callback");

                    // A callback value of "1" means signing succeeded: the balance refresh event
                    // is sent and the page closes.
                    if ("1".equals(callback)) {
                        // 签约成功，刷新我的余额
                        EventManager.getInstance().sendRefreshBalanceEvent(true);
                        finish();
                    }
                    break;
                case "query_user_location":
                case "calculate_user_distance":
                case "create_token":
                case "get_userinfo":
                case "remove_contract":
                    // These hosts pass data.toString() unchanged to the callback named in
                    // currentUrl, so the data must already render as a JS literal.
                    evaluateCallbackFunction(getCallbackFunction(host), data.toString());
                    break;
                case "notification_is_open":
                    callbackFunction = getCallbackFunction(host);
                    Logger2.debug("WebViewActivity", "TRY_EAT_NOTIFICATION_IS_OPEN " + data.toString());
                    evaluateCallbackFunction(callbackFunction, data.toString());
                    break;
                case "try_eat_select_store":
                    // These cases use the callback name carried by the event instead of looking it
                    // up from currentUrl.
                    callback = event.callback;
                    Logger2.debug("WebViewActivity", "TRY_EAT_SELECT_STORE " + data.toString());
                    evaluateCallbackFunction(callback, data.toString());
                    break;
                case "try_eat_nearby_store_list":
                    callback = event.callback;
                    Logger2.debug("WebViewActivity", "TRY_EAT_NEARBY_STORE_LIST " + data.toString());
                    evaluateCallbackFunction(callback, data.toString());
                    break;
                case "share":
                    callback = event.callback;
                    Logger2.debug("WebViewActivity", "shareCallback " + data.toString());
                    evaluateCallbackFunction(callback, data.toString());
                    break;
                case "h5_new_share":
                    callback = event.callback;
                    Logger2.debug("WebViewActivity", "newShareCallback " + data.toString());
                    evaluateCallbackFunction(callback, data.toString());
                    break;
                default:
                    Logger2.unknownSwitchCase("WebViewActivity", host);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyWebViewActivityEvent(Event.NotifyWebViewActivityEvent event) {
        // Reloads the last finished URL only when it carries the marker set in onPageFinished.
        if (!TextUtils.isEmpty(titleText) && titleText.contains("MB_EUserP_PayOK")) {
            webView.loadUrl(titleText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareScreenShotEvent(Event.ShareScreenShotEvent event) {
        Logger2.info("WebViewActivity", "isPause = " + isPaused);
        // Events are ignored while paused; the first one inflates the stub and creates the
        // delegate, later ones only update its share entity.
        if (event == null || event.getShareEntity() == null || isPaused) {
            return;
        }
        if (EmptyUtils.isEmpty(shareScreenshotView)) {
            View view = mStubContainer.inflate();
            shareScreenshotView = (ShareWebScreenshotView) view;
            shareScreenshotDelegate = new X5ShareWebScreenshotDelegate(this);
            shareScreenshotDelegate.attachView(getWindow().getDecorView());
            shareScreenshotDelegate.setShareEntity(event.getShareEntity());
        } else {
            shareScreenshotDelegate.setShareEntity(event.getShareEntity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccEvent(Event.LoginSuccessEvent eventData) {
        // Cookies are synced only for an actual session; the flag then arms interceptUrl to
        // swallow the next login link and the page is told "1" or "0".
        final boolean isLogin = UserConfig.getInstance().isUserLogin();
        if (isLogin) {
            syncCookies();
        }
        loginPending = true;
        notifyLoginState(isLogin);
        Bundle bundle = eventData.bundle;
        switch (eventData.action) {
            case "3":
                // Action "3" with closeWebView leaves through back(); otherwise it reloads only
                // while the host is alive, and other actions reload whenever the web view exists
                // and isFullScreen is false.
                if (bundle != null && bundle.getBoolean("closeWebView")) {
                    back();
                    return;
                }
                if (HostUtils.isHostAlive(this) && webView != null && !isFullScreen) {
                    webView.reload();
                }
                break;
            default:
                if (webView != null && !isFullScreen) {
                    webView.reload();
                }
                break;
        }

    }

    @Override
    public void onSuccess(SHARE_MEDIA share_media) {
        // WEIXIN maps to "1" and WEIXIN_CIRCLE to "2"; any other media gives "", which produces a
        // call with no argument.
        evaluateCallbackFunction(getCallbackFunction("share"), share_media == SHARE_MEDIA.WEIXIN ? "1" :
                share_media == SHARE_MEDIA.WEIXIN_CIRCLE ? "2" : "");
    }

    @Override
    public void onFailed() {
        // Failure is reported to the same share callback as "0".
        evaluateCallbackFunction(getCallbackFunction("share"), "0");
    }

    private void notifyLoginState(boolean isLogin) {
        evaluateCallbackFunction(getCallbackFunction("login"), isLogin ? "1" : "0");
    }

    /**
     * Syncs cookies and returns the JS function name that RouteBridge reads for this host from
     * currentUrl, or "" when no RouteBridge instance exists.
     */
    public String getCallbackFunction(String host) {
        //从callback中找到js回调方法
        syncCookies();
        RouteBridge manager = RouteBridge.getInstance();
        if (manager == null) {
            Logger2.warn("WebViewActivity", "异常！RouteManager为空！！！");
            return "";
        }
        String callbackFunction = manager.getCallbackFromUrl(currentUrl, host);
        Logger2.debug("WebViewActivity", "getCallbackFunction callbackFunction=" + callbackFunction);
        return callbackFunction;
    }

    /**
     * 执行js回调,传递参数
     * @param callbackFunction js回调方法名
     * @param arg 参数
     */
    public void evaluateCallbackFunction(String callbackFunction, String arg) {
        // arg is inserted unquoted, so it must already be a JS literal, e.g. callbackFunction "cb"
        // and arg "{\"a\":1}" run "javascript:cb({"a":1})".
        evaluateJavascript("javascript:" + callbackFunction + "(" + arg + ")");
    }

    @Override
    public void finish() {
        // With no previous activity the main screen is opened; when the previous one is
        // SchemeActivity it is opened with "app", so a page reached from a link does not leave the
        // user outside the app.
        super.finish();
        Activity activity = ActivityManager.getInstance().getPreActivity();
        if (activity == null) {
            MainActivity.actionStart(this);
        } else if (activity instanceof SchemeActivity) {
            MainActivity.actionStart(this, "app");
        }
    }

    @OnClick({
            R.id.ic_webview_share,
            R.id.tv_close,
            R.id.tv_back,
    })
    public void onViewClick(View view) {
        int nId = view.getId();
        if (nId == R.id.ic_webview_share) {
            // The global click guard drops repeated share taps before a second dialog opens.
            if (!ClickHelper.GLOBAL.enableClick()) {
                return;
            }
            ShareDialogFragment shareDialog = ShareDialogFragment.newInstance(this, "0");
            shareDialog.setShareCallback(new ShareDialogFragment.ShareCallback() {
                @Override
                public void onWxShare(SHARE_MEDIA shareMedia, Bitmap bitmap) {

                }

                @Override
                public void onWxShare(SHARE_MEDIA shareMedia, String duibaRes) {
                    if (SHARE_MEDIA.WEIXIN.getName().equals(shareMedia.getName())) {
                        SocialShareHelper.shareDuiBaIntegralShopHome(
                                WebViewActivity.this,
                                R.drawable.integral_shop_home_share_by_weixin_friend,
                                currentUrl);
                    } else if (SHARE_MEDIA.WEIXIN_CIRCLE.getName().equals(shareMedia.getName())) {
                        SocialShareHelper.shareImageToWx(
                                WebViewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                R.drawable.integral_shop_home_share_by_weixin_circle
                                );
                    }
                }
            });
            shareDialog.show();
        } else if (nId == R.id.tv_back) {
            back();
        } else if (nId == R.id.tv_close) {
            finish();
        } else {
            Logger2.unknownSwitchCase("WebViewActivity", nId);
        }
    }

    public void back() {
        // Order of precedence: the flagged payment flow whose last URL has the marker opens the
        // pay result screen and closes; otherwise history goes back, the Default.aspx page reloads
        // currentPageUrl, and anything else closes.
        if (isAboutCmbPay && !TextUtils.isEmpty(titleText) && titleText.contains("MB_EUserP_PayOK")) {
            PayResultLoadingActivity.actionStart(WebViewActivity.this, PayChannel.ZH_APP.toString(), payOrderID, payOrderNo, payOrderType, "app");
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else if ("http://m.cmbchina.com/Default.aspx".equals(webView.getUrl())) {
            webView.loadUrl(currentPageUrl);
        } else {
            finish();
        }
    }


    /**
     * 保存图片到sd卡
     */
    private void saveImage(final String picture) {
        // Only http/https URLs and base64 images are saved; any other string is ignored without a
        // message.
        if (TextUtils.isEmpty(picture)) {
            return;
        }

        if (picture.matches("http[s]?://.+")) {
            BarcodeUtils.saveImageToSdcard(this, picture);
        } else if (BarcodeUtils.isBase64Image(picture)) {
            // Decoding and writing happen on a concurrent thread, and only the toast returns to
            // the main thread.
            App.executeOnConcurrentThread(new DispatchTask() {
                @Override
                public void run() {
                    final Bitmap bitmap = BarcodeUtils.toBitmapByBase64(picture);
                    final String type = BarcodeUtils.decodeBitmapMimeTypeByBase64Code(picture);
                    File savePath = FileDirUtils.getPictureDir();
                    // Names follow "IMG_" plus the time and the detected type, or ".jpg" when none
                    // is found; hh is a 12-hour hour, so 14:05:09 gives "020509".
                    final String fileName = TextUtils.isEmpty(type) ? "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", new Date()) + ".jpg" :
                            "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", new Date()) + "." + type;
                    final File file = new File(savePath, fileName);
                    final String saveResult = BarcodeUtils.saveBitmapToSdcard(bitmap, file.getPath());
                    // The media scanner is told about the file so it appears in the gallery.
                    PhoneUtils.notifyMediaScanner(file.getPath(), WebViewActivity.this);
                    App.executeOnMainThread(new DispatchTask() {
                        @Override
                        public void run() {
                            // An empty result string from the save call is treated as failure.
                            String msg =  TextUtils.isEmpty(saveResult) ?"保存图片失败" : "已保存到相册";
                            ToastUtils.showToast(WebViewActivity.this, msg);
                        }
                    });
                }
            });
        }
    }
}
