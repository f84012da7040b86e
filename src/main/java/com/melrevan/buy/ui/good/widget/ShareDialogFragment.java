/*
 * Shows a share sheet with up to two WeChat targets, whose visibility is chosen by shareType. With
 * capture on and an image URL given, the page loads in a web view while the buttons are disabled
 * and a loading dialog shows. When the page navigates to a screenshot link, the web view is
 * rendered to a bitmap, the bitmap is shown in the image view, and the buttons come back. A
 * ten-second check closes the dialog if no image appeared. Share taps hand ShareCallback either
 * the bitmap or a fixed string, then dismiss.
 */
package com.melrevan.buy.ui.good.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreDialog;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.social.bean.SHARE_MEDIA;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.X5WebView;
import com.melrevan.buy.common.widget.progress.LoadingDialog;
import com.melrevan.buy.utils.ViewUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ShareDialogFragment extends BaseCoreDialog {
    private static final String TAG = "ShareDialogFragment";
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_wecicle_tv)
    TextView shareWecicleTv;
    @BindView(R.id.cancel_share_btn)
    TextView cancelShareBtn;
    @BindView(R.id.iv_share_image)
    ImageView shareImageIv;
    @BindView(R.id.wv_load_url)
    X5WebView shareImageWv;
    @BindView(R.id.share_root_view)
    RelativeLayout shareRootView;
    private ShareCallback shareCallback;
    private String shareType;
    private String shareImageUrl;
    private boolean captureEnabled;
    private Handler handler;
    private Bitmap shareImageBitmap;
    /**
     * Every navigation returns true and is blocked, so the page never leaves its first URL; the
     * screenshot link is the only one that does anything.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.i(TAG, "shouldOverrideUrlLoading -->> request =" + request);
            // A null request or URL is blocked and otherwise ignored.
            if (request == null || request.getUrl() == null) {
                return true;
            }

            final Uri uri = request.getUrl();
            Log.i(TAG, "shouldOverrideUrlLoading -->> uri =" + uri);
            final String host = uri.getHost();
            // A link starts capture if its scheme equals this constant ignoring case and its host
            // is exactly "screenshot"; any other link is only blocked.
            if ("pagodabuy".equalsIgnoreCase(uri.getScheme())
                    && TextUtils.equals("screenshot", host)) {
                Log.i(TAG, "shouldOverrideUrlLoading -->> 开始截图");
                captureScreenshot(view);
            }


            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading url-->>" + url);

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(TAG, "onPageStarted url-->>" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished url-->>" + url);
            super.onPageFinished(view, url);
        }

        private void captureScreenshot(final WebView webView) {
            // The handler exists at this point because loadData calls initVar before initView
            // starts the load. The 100 ms delay is posted on that handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    // Measuring with UNSPECIFIED specs makes the web view report its full content
                    // size instead of the dialog's bounds. The layout call then sizes it to match,
                    // so drawing covers the whole page.
                    final int specModeWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    final int specModeHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    webView.measure(specModeWidth, specModeHeight);

                    final int width = webView.getMeasuredWidth();
                    final int height = webView.getMeasuredHeight();

                    Log.i(TAG, "measuredWidth -->> " + width);
                    Log.i(TAG, "measuredHeight -->> " + height);

                    webView.layout(0, 0, width, height);
                    // If either size is 0, no bitmap is made; the buttons still come back, and
                    // shares then use the string form.
                    if (width > 0 && height > 0) {
                        // The fallbacks are tried in order: the captured picture, then the drawing
                        // cache, then createBlankBitmap. Each one runs only if the one before it
                        // returned null.
                        shareImageBitmap = capturePictureBitmap(webView);
                        if (shareImageBitmap == null) {
                            shareImageBitmap = drawCacheBitmap(webView);
                        }

                        if (shareImageBitmap == null) {
                            shareImageBitmap = createBlankBitmap(width, height);
                        }

                        // These checks allow for views already unbound. INVISIBLE hides the web
                        // view but keeps its space while the image view takes over.
                        if (shareImageWv != null) {
                            shareImageWv.setVisibility(View.INVISIBLE);
                        }

                        Log.i(TAG, "shareImageWv=" + (shareImageWv == null)
                                + ",shareImageIv=" + (shareImageIv == null)
                                + ",shareImageBitmap=" + (shareImageBitmap == null));

                        if (shareImageIv != null && shareImageBitmap != null) {
                            shareImageIv.setImageBitmap(shareImageBitmap);
                            shareImageIv.setVisibility(View.VISIBLE);
                        }
                    }

                    // This runs whether or not a bitmap was made, so the buttons never stay
                    // disabled once the signal arrives.
                    enableShareButtons();
                }
            }, 100);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            Log.d(TAG, "WebChromeClient onProgressChanged progress-->>" + progress);
        }
    };
    /**
     * Created lazily by showProgress and reused afterwards.
     */
    private LoadingDialog progressDialog;

    public ShareDialogFragment(FragmentActivity context, String shareType, boolean captureEnabled, String imageUrl) {
        super(context);
        this.shareType = shareType;
        this.captureEnabled = captureEnabled;
        this.shareImageUrl = imageUrl;
        setContentView(R.layout.dialog_fragment_share);
        // The dialog spans the full width and wraps its content height.
        setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    @Override
    protected void onBindView(View rootView) {
        super.onBindView(rootView);
    }

    @Override
    protected void loadData() {
        // Order matters here. initVar creates the handler that the timeout and the capture post
        // to, and initView starts the page load before the timeout is armed.
        initVar();
        initView();
        checkShareTimeout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog and drops any pending timeout or capture runnable, so neither
        // runs after the dialog is destroyed.
        dismissProgress();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void checkShareTimeout() {
        // No timeout is armed without capture, because no image is awaited.
        if (!captureEnabled) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "getContext() != null=" + (getContext() != null));
                Log.i(TAG, "shareImageBitmap == null=" + (shareImageBitmap == null));
                Log.i(TAG, "shareImageBitmap.isRecycled()=" + (shareImageBitmap == null ? false : shareImageBitmap.isRecycled()));

                // After 10000 ms this closes the dialog only if it is still attached, no bitmap
                // exists and the image view is not visible. For example, if the page never sent
                // the screenshot link, it shows a toast through the application context and
                // dismisses.
                if (getContext() != null && shareImageBitmap == null && shareImageIv != null && shareImageIv.getVisibility() != View.VISIBLE) {
                    ToastUtils.showToast(App.getContext(), "无法生成分享内容，请稍后再试~");
                    dismiss();
                }
            }
        }, 10000);
    }

    public static ShareDialogFragment newInstance(FragmentActivity context, String shareType) {
        // A plain share, with no capture and no image URL.
        return newInstance(context, shareType, false, null);
    }

    public static ShareDialogFragment newInstance(FragmentActivity context, String shareType, boolean captureEnabled, String shareImage) {
        return new ShareDialogFragment(context, shareType, captureEnabled, shareImage);
    }

    private void initVar() {
        handler = new Handler();
        // Turns on whole-document drawing for the platform web view on API 21 and later. It is a
        // process-wide switch, and it is set here before any page loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            android.webkit.WebView.enableSlowWholeDocumentDraw();
        }
    }

    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

    public String getTitle() {
        return null;
    }

    /**
     * share_root_view has no case, so a tap on it only logs through the default branch.
     */
    @OnClick({R.id.share_wechat_tv, R.id.share_wecicle_tv, R.id.cancel_share_btn, R.id.share_root_view})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.share_wechat_tv:
                if (shareCallback != null) {
                    // With a missing or recycled bitmap, the string overload gets a fixed tag for
                    // each target. Either way the callback is called once, then the dialog closes.
                    if (shareImageBitmap != null && !shareImageBitmap.isRecycled()) {
                        shareCallback.onWxShare(SHARE_MEDIA.WEIXIN, shareImageBitmap);
                    } else {
                        shareCallback.onWxShare(SHARE_MEDIA.WEIXIN, "weixin_friend");
                    }
                }
                dismiss();
                break;
            case R.id.share_wecicle_tv:
                if (shareCallback != null) {
                    if (shareImageBitmap != null && !shareImageBitmap.isRecycled()) {
                        shareCallback.onWxShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareImageBitmap);
                    } else {
                        shareCallback.onWxShare(SHARE_MEDIA.WEIXIN_CIRCLE, "weixin_friend_circle");
                    }
                }
                dismiss();
                break;
            case R.id.cancel_share_btn:
                // Cancel closes the dialog first and then notifies, while the share cases notify
                // first.
                dismiss();
                if (shareCallback != null) {
                    shareCallback.onCancel();
                }
                break;
            default:
                Log.v(TAG, "Unknown id of view -->> " + id);
                break;
        }
    }

    private void initView() {
        updateShareVisibility();
        if (captureEnabled && captureEnabled) {
            // With capture on and an empty URL, both previews are hidden and the buttons stay
            // enabled. The timeout armed in loadData still closes the dialog after ten seconds,
            // because no bitmap is ever made.
            if (TextUtils.isEmpty(shareImageUrl)) {
                shareImageWv.setVisibility(View.GONE);
                shareImageIv.setVisibility(View.GONE);
                return;
            }
            shareImageWv.setVisibility(View.VISIBLE);
            // The web view must be visible to lay out and render. The image view is INVISIBLE so
            // it keeps its space until the capture shows it.
            shareImageIv.setVisibility(View.INVISIBLE);
            disableShareButtons();
            showProgress();
            loadShareWebView();
        } else {
            shareImageWv.setVisibility(View.GONE);
            shareImageIv.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        // The loading dialog is built once and cannot be cancelled by the user; a repeat call
        // while it is showing is ignored.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext());
            progressDialog.setCancelable(false);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    private void disableShareButtons() {
        ViewUtils.setClickable(TAG, shareWechatTv, false);
        ViewUtils.setClickable(TAG, shareWecicleTv, false);
        ViewUtils.setClickable(TAG, cancelShareBtn, false);
    }

    private void enableShareButtons() {
        ViewUtils.setClickable(TAG, shareWechatTv, true);
        ViewUtils.setClickable(TAG, shareWecicleTv, true);
        ViewUtils.setClickable(TAG, cancelShareBtn, true);
    }

    private void dismissProgress() {
        // Returns early if the dialog was never built, which is the case when capture is off.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    private void loadShareWebView() {
        configureWebSettings();
        shareImageWv.setWebViewClient(webViewClient);
        shareImageWv.setWebChromeClient(webChromeClient);
        shareImageWv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The background colour 0 is fully transparent. It and the software layer are set before
        // loadUrl, so the first render already uses them.
        shareImageWv.setBackgroundColor(0);
        shareImageWv.loadUrl(shareImageUrl);
    }

    private void configureWebSettings() {
        final WebSettings settings = shareImageWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setBlockNetworkImage(false);
        // No cache is used, so each dialog fetches the page afresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportMultipleWindows(true);

        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // Pages loaded from file URLs get no access to other files or other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private Bitmap createBlankBitmap(int width, int height) {
        // The bitmap has the measured size. If the web view is still bound, it draws itself onto
        // the bitmap; otherwise the bitmap stays transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, height, paint);
        if (shareImageWv != null) {
            shareImageWv.draw(canvas);
        }
        return bitmap;
    }

    private Bitmap drawCacheBitmap(WebView webView) {
        // A null result here sends the caller on to createBlankBitmap.
        final Bitmap drawCacheBitmap = webView.getDrawingCache(true);
        return drawCacheBitmap;
    }

    private Bitmap capturePictureBitmap(WebView webView) {
        Bitmap shareImageBitmap = null;
        Picture picture = webView.capturePicture();
        // A null or zero-sized picture gives null, which sends the caller to the drawing cache.
        // Otherwise the picture is replayed onto a bitmap of its own size.
        if (picture != null && picture.getWidth() > 0 && picture.getHeight() > 0) {
            shareImageBitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareImageBitmap);
            picture.draw(canvas);
        }
        return shareImageBitmap;
    }

    private void updateShareVisibility() {
        // An empty type, "0" or an unknown value shows both buttons. "1" shows only the WEIXIN
        // button and "2" shows only the WEIXIN_CIRCLE button.
        if (TextUtils.isEmpty(shareType)) {
            shareWechatTv.setVisibility(View.VISIBLE);
            shareWecicleTv.setVisibility(View.VISIBLE);
            return;
        }
        switch (shareType) {
            case "0":
                shareWechatTv.setVisibility(View.VISIBLE);
                shareWecicleTv.setVisibility(View.VISIBLE);
                break;
            case "1":
                shareWechatTv.setVisibility(View.VISIBLE);
                shareWecicleTv.setVisibility(View.GONE);
                break;
            case "2":
                shareWechatTv.setVisibility(View.GONE);
                shareWecicleTv.setVisibility(View.VISIBLE);
                break;
            default:
                Log.v(TAG, "Unknown type of share -->> " + shareType);
                shareWechatTv.setVisibility(View.VISIBLE);
                shareWecicleTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    public interface ShareCallback {

        /**
         * A no-op default, so implementers only have to provide the two share methods.
         */
        default void onCancel() {

        }

        /**
         * Receives the fixed tag "weixin_friend" or "weixin_friend_circle" when no usable bitmap
         * exists.
         */
        void onWxShare(SHARE_MEDIA shareMedia, String shareType);

        void onWxShare(SHARE_MEDIA shareMedia, Bitmap bitmap);
    }
}
