/*
 * Butter Knife binder for the QR scan screen. The constructor looks up the three required views in
 * the given root and assigns them to the activity's fields. It also attaches debouncing click
 * listeners that call OnOpenFlash and OnOpenAlbum. unbind reverses all of this.
 */
package com.melrevan.buy.common.ui.qrcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.melrevan.android.appui.statusbarview.StatusBarLinearLayout;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.buy.R;

public class CommonQRCodeScanActivity_ViewBinding implements Unbinder {
  private CommonQRCodeScanActivity target;

  private View openFlashView;

  private View openAlbumView;

  public CommonQRCodeScanActivity_ViewBinding(CommonQRCodeScanActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CommonQRCodeScanActivity_ViewBinding(final CommonQRCodeScanActivity target, View source) {
    this.target = target;

    View view;
    target.zBarView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'zBarView'", ZBarView.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.statusBarLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'statusBarLinearLayout'", StatusBarLinearLayout.class);
    // The clickable views are kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_open_flash, "method 'OnOpenFlash'");
    openFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnOpenFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_album, "method 'OnOpenAlbum'");
    openAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnOpenAlbum();
      }
    });
  }

  @Override
  public void unbind() {
    CommonQRCodeScanActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zBarView = null;
    target.commonTitleBar = null;
    target.statusBarLinearLayout = null;

    openFlashView.setOnClickListener(null);
    openFlashView = null;
    openAlbumView.setOnClickListener(null);
    openAlbumView = null;
  }
}
