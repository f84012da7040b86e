/*
 * Binds the fragment's views and clicks. The constructor finds the image view and the two
 * clickable views, and fails if any of them is missing. It routes taps on both clickable views
 * into onViewClicked, which switches on the view id. unbind clears every reference and listener,
 * and it can be called only once.
 */
package com.melrevan.buy.ui.good.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class RedEnvelopeDialogFrament_ViewBinding implements Unbinder {
  private RedEnvelopeDialogFrament target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewLyRedEnvelope;

  private View viewIvClose;

  @UiThread
  public RedEnvelopeDialogFrament_ViewBinding(final RedEnvelopeDialogFrament target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_red_envelope_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_red_envelope, "method 'onViewClicked'");
    viewLyRedEnvelope = view;
    // A debouncing listener is used so that quick repeated taps do not all reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
                              @Override
                              public void doClick(View v) {
                                target.onViewClicked(v);
                              }
                            });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
                              @Override
                              public void doClick(View v) {
                                target.onViewClicked(v);
                              }
                            });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeDialogFrament target = this.target;
    // Target is set to null right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.imageView = null;

    viewLyRedEnvelope.setOnClickListener(null);
    viewLyRedEnvelope = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
