/*
 * Shows an H5 page inside a HybridWebHelper and ties it to the native title bar.
 * startHybridWebViewActivity packs the URL and title into the Intent, and parseIntentValue reads
 * them back and builds a CookieHelper for that URL. initView attaches the web view, registers this
 * screen's web and chrome clients in the shared registries, exposes a TitleHandler to page scripts
 * and loads the URL. Lifecycle calls are forwarded to the helper, and onDestroy clears cookies and
 * unregisters both clients.
 */
package com.melrevan.android.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.hybrid.cookie.CookieHelper;
import com.melrevan.android.hybrid.project.R;
import com.melrevan.android.hybrid.project.databinding.ActivityHybridWebviewBinding;
import com.melrevan.android.hybrid.title.TitleHandler;
import com.melrevan.android.hybridsdklib.core.HybridValueCallback;
import com.melrevan.android.hybridsdklib.core.HybridWebChromeClient;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.hybridsdklib.core.MiniHybridWebViewClient;
import com.melrevan.android.hybridsdklib.core.HybridWebHelper;
import com.melrevan.android.hybridsdklib.core.WebChromeClientRegistry;
import com.melrevan.android.hybridsdklib.core.WebViewClientRegistry;
import com.melrevan.android.imagepicker.ImagePickerUtils;
import com.melrevan.android.services.WebViewService;

import java.io.File;
import java.util.List;

public class HybridWebViewActivity extends BaseDataBindingActivity<ActivityHybridWebviewBinding> {

    private HybridWebView webView;

    /**
     * h5页面的url
     */
    private String url;
    /**
     * 返回h5标题栏不存在的title
     */
    private String mTitle;

    private TitleHandler titleHandler;

    private CookieHelper cookieHelper;

    /**
     * Reapplies this page's cookies before each URL override, so pages reached by navigation carry
     * them too.
     */
    private final MiniHybridWebViewClient webViewClient = new MiniHybridWebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(HybridWebView view, String url, Uri uri) {
            if (cookieHelper != null) {
                cookieHelper.setCookies(view.getContext());
            }
            return super.shouldOverrideUrlLoading(view, url, uri);
        }

        @Override
        public boolean shouldOverrideThirdUrlLoading(final HybridWebView view, final String url,
            String uriHost,
            ProtocolParams params) {
            // An "open_webview_page" request opens its "url" parameter in a new web-view screen
            // and is reported as handled; other hosts get the default handling.
            if (TextUtils.equals(uriHost, "open_webview_page")) {
                String startUrl = params.getParams().getStringValue("url");
                ServiceLocator.service(WebViewService.class)
                    .startWebViewActivity(view.getContext(), startUrl);
                return true;
            }
            return super.shouldOverrideThirdUrlLoading(view, url, uriHost, params);
        }
    };

    private final HybridWebChromeClient chromeClient = new HybridWebChromeClient() {
        @Override
        public void onProgressChanged(HybridWebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The close button in the second left slot shows only while there is history to go
            // back through.
            setLeftSecondImageViewStatus(view.canGoBack() ? View.VISIBLE : View.GONE);
        }

        @Override
        public boolean onShowFileChooser(HybridWebView webView,
            final HybridValueCallback<Uri[]> filePathCallback) {
            ImagePickerUtils.builder().maxSelectCount(3).build().show(
                getTheActivity(), new ImagePickerUtils.OnImagePickerListener() {
                    @Override
                    public void onCall(List<String> selects) {
                        Uri[] uris = new Uri[selects.size()];
                        for (int i = 0; i < selects.size(); i++) {
                            String item = selects.get(i);
                            uris[i] = item.startsWith("content://") ? Uri.parse(item)
                                : Uri.fromFile(new File(selects.get(i)));
                        }
                        filePathCallback.onReceiveValue(uris);
                    }
                });
            return true;
        }
    };

    private final HybridWebHelper titleWebView = new HybridWebHelper() {
        @Override
        public void onReceivedTitle(HybridWebView view, String newTitle) {
            setSubText(newTitle);
        }
    };

    /**
     * @param context 上文上下文
     * @param url h5页面的url
     * @param title 返回h5标题栏不存在的title
     */
    public static void startHybridWebViewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, HybridWebViewActivity.class);
        // These keys must match the ones read in parseIntentValue.
        intent.putExtra("LOAD_URL", url);
        intent.putExtra("PAGE_TITLE", title);
        context.startActivity(intent);
    }


    @Override
    protected void parseIntentValue(Bundle bundle) {
        url = bundle.getString("LOAD_URL");
        // A missing title becomes an empty string; onDestroy relies on the CookieHelper made here.
        mTitle = bundle.getString("PAGE_TITLE", "");
        cookieHelper = new CookieHelper(url);
    }

    @Override
    protected void initTopBar() {
        initTopBarForBoth(mTitle, "", R.color.color_00A34F, new TitleLinearLayout.onLeftImageButtonClickListener() {

            @Override
            public void onLiftClick2() {
                // The close button leaves at once, whatever the web history.
                HybridWebViewActivity.this.finish();
            }

            @Override
            public void onLiftClick() {
                // Replays a back-key press so the title back button takes the same history-first
                // path as the hardware key.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                HybridWebViewActivity.this.onKeyDown(KeyEvent.KEYCODE_BACK, event);
            }
        }, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            public void onRightTextClick(View v) {
                // titleHandler is set only in initView, so earlier clicks are ignored.
                if (titleHandler != null) {
                    titleHandler.onRightTextClick(v);
                }
            }

            @Override
            public void onRightImageClick(View v) {
                if (titleHandler != null) {
                    titleHandler.onRightImageClick(v);
                }
            }
        });
        setLeftSecondImageRes(R.mipmap.hybrid_btn_h5_close);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hybrid_webview;
    }


    @Override
    protected void initView() {
        super.initView();
        com.melrevan.buy.utils.ActivityAssist.assistActivity(getTheActivity());

        // The helper must be created with the Intent extras before its view and web view can be
        // fetched.
        titleWebView.onCreate(getTheActivity(), getIntent().getExtras());
        binding.webViewContainer.addView(titleWebView.getView());

        webView = titleWebView.getIWebView();

        // Clients and the NativeTitleUI bridge are set up before loadUrl, so the first load
        // already runs through them and page scripts find the bridge.
        WebViewClientRegistry.addClient(webViewClient);
        WebChromeClientRegistry.addClient(chromeClient);

        titleHandler = new TitleHandler(
            (TitleLinearLayout) getHeaderLayout(), webView);
        webView.addJavascriptObject(titleHandler, "NativeTitleUI");

        webView.loadUrl(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        titleWebView.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        titleWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        titleWebView.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        titleWebView.onStop();
    }

    @Override
    protected void onDestroy() {
        // The helper is destroyed and cookies removed before super.onDestroy; the clients are
        // anonymous inner classes holding this activity, so unregistering them drops the
        // registries' reference to it.
        titleWebView.onDestroy();
        cookieHelper.removeCookies(this);
        super.onDestroy();
        WebViewClientRegistry.removeClient(webViewClient);
        WebChromeClientRegistry.removeClient(chromeClient);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With history the page steps back and the key is consumed; without it the screen
            // finishes and the key still reaches super.onKeyDown.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
