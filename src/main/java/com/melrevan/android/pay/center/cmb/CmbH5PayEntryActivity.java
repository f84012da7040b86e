/*
 * Shows an H5 payment page in a hybrid web view and turns what the page does into success or
 * failure reports on the callback held by CmbPayManager. The intent carries a URL and an optional
 * request body, and loadPayPage opens it by GET or POST, again on each new intent. pageClient
 * records every finished URL and closes with success on protocol=dm_pay_success. back() uses the
 * recorded URL to report success, step back in web history, or report failure. Both web clients
 * sit in global registries from onCreate to onDestroy.
 */
package com.melrevan.android.pay.center.cmb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.hybridsdklib.core.HybridWebChromeClient;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.HybridWebHelper;
import com.melrevan.android.hybridsdklib.core.MiniHybridWebViewClient;
import com.melrevan.android.hybridsdklib.core.WebViewClientRegistry;
import com.melrevan.android.hybridsdklib.core.WebChromeClientRegistry;
import com.melrevan.android.pay.center.R;
import com.melrevan.android.thirdparty.pay.IPayManagerEventCallback;
import com.melrevan.android.thirdparty.pay.PayChannel;

//招行H5支付页面
public class CmbH5PayEntryActivity extends AppCompatActivity {

    /**
     * Created in the constructor so it exists before onCreate; its onCreate must still run before
     * getView or getIWebView are used.
     */
    private HybridWebHelper webHelper;


    /**
     * URL of the last page to finish loading; null until the first page finishes, which makes
     * back() skip its success check.
     */
    private String currentUrl;

    public CmbH5PayEntryActivity() {
        webHelper = new HybridWebHelper();
    }

    /**
     * The extra keys must match those loadPayPage reads; an empty or missing jsonRequestData makes
     * the page load by GET.
     */
    public static void actionStart(Context context, String jsonRequestData, String url) {
        Intent intent = new Intent(context, CmbH5PayEntryActivity.class);
        intent.putExtra("jsonRequestData", jsonRequestData);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_cmbpay_entry);
        //监听web页面变化
        WebViewClientRegistry.addClient(pageClient);
        // The registries are global, so the removal in onDestroy is what stops them holding these
        // clients after the activity is gone.
        WebChromeClientRegistry.addClient(titleClient);
        webHelper.onCreate(this, savedInstanceState);
        FrameLayout webContainer = findViewById(R.id.fl_web_container);
        webContainer.addView(webHelper.getView());

        // Relies on the web view set up by webHelper.onCreate above, so it must come after that
        // call.
        loadPayPage();

        findViewById(R.id.iv_back_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        webHelper.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        webHelper.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        webHelper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        webHelper.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebViewClientRegistry.removeClient(pageClient);
        WebChromeClientRegistry.removeClient(titleClient);
        webHelper.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so loadPayPage reads the new url and jsonRequestData instead
        // of the first ones.
        setIntent(intent);
        loadPayPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        IPayManagerEventCallback iPayManagerEventCallback = CmbPayManager.getInstance().getIPayManagerEventCallback();
        // Success is checked first: with a callback and a currentUrl containing MB_EUserP_PayOK,
        // success is reported and the screen closes. Without a callback this check is skipped and
        // the history logic below runs.
        if (iPayManagerEventCallback != null && !TextUtils.isEmpty(currentUrl) && currentUrl.contains("MB_EUserP_PayOK")) {
            iPayManagerEventCallback.onPaySuccess(PayChannel.ZH_APP.toString(), "招行支付完成");
            finish();
            return;
        }
        // Otherwise go back a page if history allows; only at the first page is failure reported,
        // with code -2, before closing.
        if (webHelper.getIWebView().canGoBack()) {
            webHelper.getIWebView().goBack();
        } else {
            if (iPayManagerEventCallback != null) {
                iPayManagerEventCallback.onPayFail(PayChannel.ZH_APP.toString(), -2);
            }
            finish();
        }
    }


    private MiniHybridWebViewClient pageClient = new MiniHybridWebViewClient() {

        @Override
        public void onPageFinished(HybridWebView view, Uri uri, String url) {
            super.onPageFinished(view, uri, url);
            String protocol = uri.getQueryParameter("protocol");
            if (!TextUtils.isEmpty(protocol)) {
                switch (protocol) {
                    case "dm_pay_success":
                        FLogger.I.info("CmbPayMiniWebClient", "及时达dm支付成功页面...");
                        IPayManagerEventCallback iPayManagerEventCallback = CmbPayManager.getInstance().getIPayManagerEventCallback();
                        if (iPayManagerEventCallback != null) {
                            iPayManagerEventCallback.onPaySuccess(PayChannel.ZH_APP.toString(), "招行支付完成");
                        }
                        finish();
                        break;
                    default:
                        break;
                }
            }
            // Set after the switch, so it also runs when finish() has just been called.
            currentUrl = url;
        }
    };
    private HybridWebChromeClient titleClient = new HybridWebChromeClient() {
        @Override
        public void onReceivedTitle(HybridWebView view, String title) {
            super.onReceivedTitle(view, title);
            TextView tvTitle = findViewById(R.id.tv_page_title);
            tvTitle.setText(title);
        }
    };

    private void loadPayPage() {
        String url = getIntent().getStringExtra("url");
        String jsonRequestData = getIntent().getStringExtra("jsonRequestData");
        // Example: a null or empty jsonRequestData loads url by GET, while "{}" posts those two
        // bytes to url.
        if (TextUtils.isEmpty(jsonRequestData)) {
            //如果没有请求数据
            webHelper.getIWebView().loadUrl(url);
        } else {
            webHelper.getIWebView().postUrl(url, jsonRequestData.getBytes());
        }
    }


}
