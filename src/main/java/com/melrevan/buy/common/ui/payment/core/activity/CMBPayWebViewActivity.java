/*
 * Hosts a bank payment page in a hybrid web view. The static launcher packs order and page details
 * into an Intent, and onCreate hands the saved state to the base class, builds the view and loads
 * the page. A web view client, registered in initView and removed in releaseWebView when onDestroy
 * runs, syncs cookies on navigation and records the last finished URL. Navigating to the return
 * URL refreshes the membership page and closes the screen. Backing out from a success page starts
 * a payment result query instead of stepping back.
 */
package com.melrevan.buy.common.ui.payment.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.hybridsdklib.core.WebViewClientRegistry;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.MiniHybridWebViewClient;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.payment.core.manager.PaymentManager;
import com.melrevan.buy.common.ui.webview.BaseWebViewActivity;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.ui.user.coupon.CouponActivity;

@Deprecated
public class CMBPayWebViewActivity extends BaseWebViewActivity {
    /** The last page the bank's site finished loading, and whether any page has finished. */
    private String currentUrl2 = "";
    private boolean pageLoaded;

    private static final String TAG = "CMBPayWebViewActivity";

    /**
     * Packs the order identifiers and page load details as extras; is_about_cmb_pay is always true
     * for this screen.
     */
    public static void actionStart(Context context, String payOrderId, String payOrderNo,
                                   String payOrderType, String from, String url, String postData, String loadType) {
        Intent intent = new Intent(context, CMBPayWebViewActivity.class);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Runs after the content view is set, and loading comes last, once initView has attached
        // the web view and registered the client.
        parseArguments(savedInstanceState);
        initView();
        loadCurrentUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    private void parseArguments(Bundle bundle) {
        initActivity(bundle);
    }

    private void initView() {
        attachWebView(webViewLayout);
        closeView.setVisibility(View.GONE);
        SensorCenter.getInstance().get().showUpX5WebView(webView, true);
        // Paired with removeClient in releaseWebView, which onDestroy calls.
        WebViewClientRegistry.addClient(webViewClient);
    }

    @Override
    protected void releaseWebView() {
        super.releaseWebView();
        WebViewClientRegistry.removeClient(webViewClient);
    }

    private MiniHybridWebViewClient webViewClient = new MiniHybridWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(HybridWebView wv, String url, Uri uri) {
            Logger2.debug(TAG, "shouldOverrideUrlLoading, url = " + url);
            //同步cookie
            syncCookies();
            // Cookies are synced on every navigation, even ones that interceptUrl then blocks.
            if (interceptUrl(url)) return true;
            return super.shouldOverrideUrlLoading(wv, url, uri);
        }

        @Override
        public void onPageStarted(HybridWebView wv, Uri uri, String url, Bitmap favicon) {
            super.onPageStarted(wv, uri, url, favicon);
            showLoadingDialog();
            Logger2.debug(TAG, "onPageStarted, url = " + url);
        }

        @Override
        public void onPageFinished(HybridWebView wv, Uri uri, String url) {
            super.onPageFinished(wv, uri, url);
            Logger2.info(TAG, "WebViewClient onPageFinished url-->>" + url);
            dismissLoadingDialog();
            // The URL is recorded only once loading finishes, so back() judges success from the
            // page actually shown.
            currentUrl2 = url;
            pageLoaded = true;
        }
    };

    /**
     * 用于招行支付界面 (∙﹃∙)
     *
     * @param url 需要加载的url地址
     * @return 返回true表示需要拦截url处理,false是否则
     */
    private boolean interceptUrl(String url) {
        Logger2.info(TAG, "Intercept url before loading -->>" + url);
        //防止空指针异常
        if (url == null) {
            Logger2.warn(TAG, "Warning!!!Url string is empty!!!");
            //此情况下直接阻断这次url请求
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        Logger2.info(TAG, "Uri -->>" + uri);
        Logger2.info(TAG, "Scheme -->>" + scheme);
        if (TextUtils.isEmpty(scheme)) {
            Logger2.warn(TAG, "scheme is none, do nothing~~");
            return true;
        }
        if (url.startsWith("http://cmb_pay_return_url")) {
            //刷新心享会员页
            //发送刷新页面事件
            EventManager.getInstance().sendRefreshHeartEnjoyWebEvent(payOrderID);
            finish();
            return true;
        }
        // Anything else falls through to the default client handling.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act: request 30 opens the coupon list at index 1, and request 43
        // syncs cookies before reloading so the reload carries them.
        if (resultCode == RESULT_OK) {
            if (requestCode == 30) {
                CouponActivity.actionStartWithIndex(this, 1);
            } else if (requestCode == 43) {
                syncCookies();
                webView.reload();
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_close})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_back:
                back();
                break;
            case R.id.tv_close:
                finish();
                break;
            default:
                Logger2.unknownSwitchCase(TAG, id);
                break;
        }
    }

    public void back() {
        // Once a finished page's URL contains MB_EUserP_PayOK, back queries the payment result on
        // the ZH_APP channel and closes rather than stepping back.
        if (pageLoaded && currentUrl2.contains("MB_EUserP_PayOK")) {
            String payChannel = PayChannel.ZH_APP.toString();
            PaymentManager.getInstance().startQueryPayResult(this, payChannel, payOrderID, payOrderNo, payOrderType, "app");
            finish();
            return;
        }
        // Otherwise it steps back in web history, closing only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }
}
