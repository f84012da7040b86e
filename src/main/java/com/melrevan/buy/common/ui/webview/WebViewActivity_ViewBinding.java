/*
 * Butterknife binding for WebViewActivity that, on top of the base class bindings, attaches
 * debounced click listeners to the back, close and share views. Each listener passes the clicked
 * view to target.onViewClick, so that method has to tell the views apart by id. unbind detaches
 * the three listeners and drops the references before the base bindings are released, and it can
 * run only once.
 */
package com.melrevan.buy.common.ui.webview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class WebViewActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private WebViewActivity target;

  private View backView;

  private View closeView;

  private View shareView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and names onViewClick in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_webview_share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    super.unbind();
  }
}
