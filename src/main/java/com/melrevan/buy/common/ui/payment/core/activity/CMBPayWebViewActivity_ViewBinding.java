/*
 * Binds the back and close views of the payment screen to its onViewClick handler with debounced
 * listeners, on top of the base web view bindings. The one-argument constructor binds against the
 * activity's decor view, and both views are required, so a missing id fails at bind time.
 */
package com.melrevan.buy.common.ui.payment.core.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.BaseWebViewActivity_ViewBinding;

public class CMBPayWebViewActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
  private CMBPayWebViewActivity target;

  private View viewBack;

  private View viewClose;

  public CMBPayWebViewActivity_ViewBinding(CMBPayWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CMBPayWebViewActivity_ViewBinding(final CMBPayWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not run back()
    // twice.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; listeners are detached before the
    // base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
  }
}
