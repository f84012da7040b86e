/*
 * Butter Knife binder for BaseWebViewActivity. The constructor finds eight required views in the
 * given root and assigns them to the activity's protected fields, with no click handlers. unbind
 * sets every one of those fields back to null. A lookup fails when the layout lacks any of these
 * ids.
 */
package com.melrevan.buy.common.ui.webview;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    // Every view is required, so one missing id stops the binding; the ViewStub is bound but not
    // inflated.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
    target.mBackView = Utils.findRequiredView(source, R.id.tv_back, "field 'mBackView'");
    target.closeView = Utils.findRequiredView(source, R.id.tv_close, "field 'closeView'");
    target.shareView = Utils.findRequiredView(source, R.id.ic_webview_share, "field 'shareView'");
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.fl_web_view, "field 'webViewLayout'", FrameLayout.class);
    target.mStubContainer = Utils.findRequiredViewAsType(source, R.id.stub_container, "field 'mStubContainer'", ViewStub.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.hybrid_progressbar, "field 'progressBar'", ProgressBar.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mBackView = null;
    target.closeView = null;
    target.shareView = null;
    target.webViewLayout = null;
    target.mStubContainer = null;
    target.progressBar = null;
    target.tvWithdraw = null;
  }
}
