/*
 * Connects the save dialog's save and cancel buttons to its handler methods through debouncing
 * click listeners, keeping the button views so unbind can detach them; unbind runs once and throws
 * on a repeat call.
 */
package com.melrevan.buy.common.ui.preview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class PhotoViewSaveDialog_ViewBinding implements Unbinder {
  private PhotoViewSaveDialog target;

  private View viewBtnSave;

  private View viewBtnCancel;

  public PhotoViewSaveDialog_ViewBinding(final PhotoViewSaveDialog target, View source) {
    this.target = target;

    View view;
    // Only the method is bound here, not a field, so the view is kept just for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onBtnSaveClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_canel, "method 'onBtnCancelClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
