/*
 * Butterknife binding that sets the delegate's mWebView from share_web_view under the given source
 * view, and throws if that view is missing or is not an X5WebView. unbind sets the field to null
 * and throws if it is called a second time.
 */
package com.melrevan.buy.common.ui.webview.delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.X5WebView;

public class X5ShareWebScreenshotDelegate_ViewBinding implements Unbinder {
  private X5ShareWebScreenshotDelegate target;

  public X5ShareWebScreenshotDelegate_ViewBinding(X5ShareWebScreenshotDelegate target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.share_web_view, "field 'mWebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    X5ShareWebScreenshotDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
