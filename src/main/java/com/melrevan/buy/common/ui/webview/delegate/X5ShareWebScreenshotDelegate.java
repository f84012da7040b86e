/*
 * Loads a share page off screen in an X5 WebView, waits for the page to ask for a screenshot
 * through a custom-scheme link, then draws the WebView into a bitmap and shows it in a share
 * dialog. setShareEntity starts the flow: it stores the share info, shows a loading dialog, arms a
 * timeout message and loads the entity's imageLink. Only a custom-scheme link with host
 * "screenshot" cancels the timeout and starts the capture. If no such link arrives in time, the
 * handler stops loading and shows a failure toast.
 */
package com.melrevan.buy.common.ui.webview.delegate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melrevan.android.basic.ui.delegate.LocalDelegate;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.X5WebView;
import com.melrevan.buy.proxybridge.scheme.entity.SchemeShareInfoEntity;
import com.melrevan.buy.utils.BarcodeUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.order.detail.app.dialog.ShareToFamilyDialog;
import com.melrevan.vip.ui.order.detail.app.dialog.helper.ShareDialogFromPage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享 Html 截图
 */
@Deprecated
public class X5ShareWebScreenshotDelegate extends LocalDelegate {

    private static final String TAG =X5ShareWebScreenshotDelegate.class.getSimpleName();
    /**
     * Delay before the failure message fires: 10 * 1000 = 10000 ms.
     */
    private int timeoutMs = 10 * 1000;
    /**
     * The what code of the timeout message, also used to cancel it.
     */
    private final int failMessageId = 1;

    public X5ShareWebScreenshotDelegate(Activity activity) {
        super(activity);
    }

    @BindView(R.id.share_web_view)
    X5WebView mWebView;

    private SchemeShareInfoEntity shareInfo;

    private ShareToFamilyDialog shareDialog;

    private Bitmap screenshot;

    // 超时未收到截图回调时停止加载并提示失败
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case failMessageId:
                    dismissLoadingDialog();
                    mWebView.stopLoading();
                    showToast(getString(R.string.capture_web_failure));
                    break;
            }
            return true;
        }
    });


    @Override
    public void attachView(View rootView) {
        super.attachView(rootView);
    }

    @Override
    public void initView() {
        super.initView();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    public void setShareEntity(SchemeShareInfoEntity shareInfoEntity) {
        this.shareInfo = shareInfoEntity;
        // Clearing the previous bitmap means the dialog can only show a capture taken for this
        // entity.
        this.screenshot = null;
        showLoadingDialog();
        // The timeout is armed before loading, so a page that never sends the screenshot link
        // still ends the loading dialog.
        handler.sendEmptyMessageDelayed(failMessageId, timeoutMs);
        mWebView.loadUrl(shareInfoEntity.imageLink);
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Both overloads go through handleUrl, which returns true for every URL, so the
            // WebView never follows a link itself; only the loadUrl in setShareEntity changes the
            // page.
            return handleUrl(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            String url;
            url = webResourceRequest.getUrl().toString();
            return handleUrl(url);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Logger2.debug(TAG,"onReceivedSslError, error = " + sslError);
            // Cancelling aborts the load on any certificate error, and the timeout then reports
            // the failure.
            sslErrorHandler.cancel();
        }
    };

    /**
     * 拦截 url
     */
    private boolean handleUrl(String urlStr) {
        Logger2.info(TAG, "Intercept url before loading -->>" + urlStr);
        if (TextUtils.isEmpty(urlStr)) {
            Logger2.warn(TAG, "Warning!!!Url string is empty!!!");
        } else {
            Uri uri = Uri.parse(urlStr);
            String scheme = uri.getScheme();
            Logger2.info(TAG, "Uri -->>" + uri);
            Logger2.info(TAG, "Scheme -->>" + scheme);
            if (TextUtils.isEmpty(scheme)) {
                Logger2.warn(TAG, "scheme is none, do nothing~~");
            } else if ("pagodaBuy".equalsIgnoreCase(scheme)) {
                String proxyName = uri.getHost();
                if (proxyName != null && !TextUtils.isEmpty(proxyName)) {
                    proxyName = proxyName.toLowerCase();
                    if (proxyName.equalsIgnoreCase("screenshot")) {
                        // Removing the timeout before capturing keeps the failure toast from
                        // firing after a screenshot has been requested.
                        handler.removeMessages(failMessageId);
                        captureWebView(parseCaptureHeight(uri));
                        dismissLoadingDialog();
                    }
                }
            }
        }
        return true;
    }

    private int parseCaptureHeight(Uri uri) {
        String heightStr = uri.getQueryParameter("height");
        // Scales the height query value by the WebView's current scale, then adds 0.5 before
        // truncating to round it, e.g. height 333 at scale 1.5 gives 499.5 + 0.5 = 500.
        return (int) (PriceUtils.parseInt(heightStr) * mWebView.getScale() + 0.5);
    }

    private void captureWebView(int captureHeight) {
        // Both the capture and the result run on the main thread, where the WebView is drawn. The
        // source emits one value, and the consumer shows the dialog only if the host is still
        // alive and the bitmap is not empty.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                screenshot = BarcodeUtils.view2Bitmap(mWebView, captureHeight);
                if (EmptyUtils.isEmpty(screenshot)) {
                    showToast(getString(R.string.capture_web_failure));
                }
                emitter.onNext(1);
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer object) throws Exception {
                        if (isHostAlive() && !EmptyUtils.isEmpty(screenshot)) {
                            Logger2.info(TAG, "展示截图");
                            showShareDialog();
                        }
                    }
                });
    }

    private void showShareDialog() {
        // Keeps one dialog: it is created on first use and later gets the new bitmap and share
        // info, and it is shown only if it is not already visible.
        if (EmptyUtils.isEmpty(shareDialog)) {
            shareDialog = new ShareToFamilyDialog(getTheActivity(), screenshot,
                    ShareDialogFromPage.TRY_EAT_PAGE, shareInfo);
        } else {
            shareDialog.setShareData(screenshot, shareInfo);
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (mWebView != null) {
            // The WebView is detached from its parent first, then blank content is loaded and both
            // clients are removed, so the page and its callbacks stop before destroy releases it.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
            // The bitmap is recycled only when the WebView was still present.
            BitmapUtils.recycleBitmap(screenshot);
        }
        super.onDestroy();
    }
}
