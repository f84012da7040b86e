// Stand-in for Tencent X5 web view (host stand-in, hands on to android.webkit): the X5 WebView: a FrameLayout holding a platform android.webkit.WebView that does
// the work; loads, scripts and settings go to it and its callbacks come back through the X5 clients with this view.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

public class WebView extends FrameLayout {
  private final android.webkit.WebView systemWebView;
  private WebSettings settings;
  private WebViewClient webViewClient;
  private WebChromeClient webChromeClient;

  public WebView(Context context) {
    this(context, null);
  }

  public WebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    systemWebView = new android.webkit.WebView(context);
    addView(systemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public static void setWebContentsDebuggingEnabled(boolean enabled) {
    android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
  }

  /** The view that shows the page (the platform web view). */
  public View getView() {
    return systemWebView;
  }

  /** The X5 core's extension; null, as pages run on the system web view. */
  public Object getX5WebViewExtension() {
    return null;
  }

  public WebSettings getSettings() {
    if (settings == null) {
      settings = new WebSettings(systemWebView.getSettings());
    }
    return settings;
  }

  public void loadUrl(String url) {
    systemWebView.loadUrl(url);
  }

  public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
    systemWebView.loadUrl(url, additionalHttpHeaders);
  }

  public void postUrl(String url, byte[] postData) {
    systemWebView.postUrl(url, postData);
  }

  public void loadData(String data, String mimeType, String encoding) {
    systemWebView.loadData(data, mimeType, encoding);
  }

  public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
    systemWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
  }

  public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
    systemWebView.evaluateJavascript(script, resultCallback);
  }

  public void addJavascriptInterface(Object object, String name) {
    systemWebView.addJavascriptInterface(object, name);
  }

  public void removeJavascriptInterface(String name) {
    systemWebView.removeJavascriptInterface(name);
  }

  public void reload() {
    systemWebView.reload();
  }

  public void stopLoading() {
    systemWebView.stopLoading();
  }

  public boolean canGoBack() {
    return systemWebView.canGoBack();
  }

  public void goBack() {
    systemWebView.goBack();
  }

  public boolean canGoForward() {
    return systemWebView.canGoForward();
  }

  public void goForward() {
    systemWebView.goForward();
  }

  public void clearHistory() {
    systemWebView.clearHistory();
  }

  public void clearCache(boolean includeDiskFiles) {
    systemWebView.clearCache(includeDiskFiles);
  }

  @SuppressWarnings("deprecation")
  public void clearView() {
    // Unlike the platform's clearView, which only clears what is drawn, this navigates to
    // about:blank, so getUrl then returns about:blank and the blank page joins the back history.
    systemWebView.loadUrl("about:blank");
  }

  public String getUrl() {
    return systemWebView.getUrl();
  }

  public String getTitle() {
    return systemWebView.getTitle();
  }

  public int getContentHeight() {
    return systemWebView.getContentHeight();
  }

  @SuppressWarnings("deprecation")
  public float getScale() {
    return systemWebView.getScale();
  }

  @SuppressWarnings("deprecation")
  public Picture capturePicture() {
    return systemWebView.capturePicture();
  }

  public void onResume() {
    systemWebView.onResume();
  }

  public void onPause() {
    systemWebView.onPause();
  }

  public void destroy() {
    systemWebView.destroy();
  }

  public WebViewClient getWebViewClient() {
    return webViewClient;
  }

  public WebChromeClient getWebChromeClient() {
    return webChromeClient;
  }

  public void setWebViewClient(final WebViewClient client) {
    this.webViewClient = client;
    if (client == null) {
      systemWebView.setWebViewClient(new android.webkit.WebViewClient());
      return;
    }
    final WebView x5 = this;
    // Only URL overriding, page start and finish, the older onReceivedError form and SSL errors
    // reach the X5 client here; other callbacks, such as shouldInterceptRequest,
    // onReceivedHttpError or the newer onReceivedError form, keep the platform's default behavior.
    systemWebView.setWebViewClient(new android.webkit.WebViewClient() {
      @Override
      @SuppressWarnings("deprecation")
      public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return client.shouldOverrideUrlLoading(x5, url);
      }

      @Override
      public boolean shouldOverrideUrlLoading(android.webkit.WebView view, final android.webkit.WebResourceRequest request) {
        return client.shouldOverrideUrlLoading(x5, new WebResourceRequest() {
          @Override
          public Uri getUrl() {
            return request.getUrl();
          }

          @Override
          public boolean isForMainFrame() {
            return request.isForMainFrame();
          }

          @Override
          public boolean isRedirect() {
            return request.isRedirect();
          }

          @Override
          public boolean hasGesture() {
            return request.hasGesture();
          }

          @Override
          public String getMethod() {
            return request.getMethod();
          }

          @Override
          public Map<String, String> getRequestHeaders() {
            return request.getRequestHeaders();
          }
        });
      }

      @Override
      public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        client.onPageStarted(x5, url, favicon);
      }

      @Override
      public void onPageFinished(android.webkit.WebView view, String url) {
        client.onPageFinished(x5, url);
      }

      @Override
      @SuppressWarnings("deprecation")
      public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        client.onReceivedError(x5, errorCode, description, failingUrl);
      }

      @Override
      public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
          final android.net.http.SslError error) {
        client.onReceivedSslError(x5, new SslErrorHandler() {
          @Override
          public void proceed() {
            handler.proceed();
          }

          @Override
          public void cancel() {
            handler.cancel();
          }
        }, new SslError() {
          @Override
          public int getPrimaryError() {
            return error.getPrimaryError();
          }

          @Override
          public String getUrl() {
            return error.getUrl();
          }

          @Override
          public boolean hasError(int e) {
            return error.hasError(e);
          }
        });
      }
    });
  }

  public void setWebChromeClient(final WebChromeClient client) {
    this.webChromeClient = client;
    if (client == null) {
      systemWebView.setWebChromeClient(null);
      return;
    }
    final WebView x5 = this;
    // Only progress, title and file chooser calls reach the X5 client here; others, such as
    // JavaScript alerts, console messages or geolocation prompts, keep the platform's default
    // behavior.
    systemWebView.setWebChromeClient(new android.webkit.WebChromeClient() {
      @Override
      public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        client.onProgressChanged(x5, newProgress);
      }

      @Override
      public void onReceivedTitle(android.webkit.WebView view, String title) {
        client.onReceivedTitle(x5, title);
      }

      @Override
      public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<Uri[]> filePathCallback,
          final FileChooserParams params) {
        return client.onShowFileChooser(x5, filePathCallback::onReceiveValue, new WebChromeClient.FileChooserParams() {
          @Override
          public int getMode() {
            return params.getMode();
          }

          @Override
          public String[] getAcceptTypes() {
            return params.getAcceptTypes();
          }

          @Override
          public boolean isCaptureEnabled() {
            return params.isCaptureEnabled();
          }

          @Override
          public CharSequence getTitle() {
            return params.getTitle();
          }

          @Override
          public String getFilenameHint() {
            return params.getFilenameHint();
          }

          @Override
          public Intent createIntent() {
            return params.createIntent();
          }
        });
      }
    });
  }
}
