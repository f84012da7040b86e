/*
 * Shows a bottom-sheet share poster for one item. The headline comes from the share bean, and a
 * mini-program QR code is fetched for the bean's path and placed into the poster when it arrives.
 * Pressing share snapshots the poster container, sends the bitmap to the WeChat moments target and
 * closes the sheet. Only the QR success callback enables the share button.
 */
package com.melrevan.android.fruitbiz.b2c.popup;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPopupB2cSharePosterBinding;
import com.melrevan.android.good.api.bean.BaseShareBean;
import com.melrevan.android.share.center.SharePlatform;
import com.melrevan.android.share.center.ShareHelper;
import com.melrevan.android.share.center.model.ShareModel;
import com.melrevan.android.tools.utils.BitmapUtils;

/**
 * 分享海报，弹窗
 */
public class B2CSharePosterPopup extends BottomPopupView {

  private BaseShareBean shareBean;


  /**
   * Builds the popup with a dimmed background that closes on back press or an outside tap, then
   * shows it right away.
   */
  public static void show(Context context, BaseShareBean shareBean) {
    new XPopup.Builder(context)
      .hasShadowBg(true)
      .dismissOnBackPressed(true)
      .dismissOnTouchOutside(true)
      .asCustom(new B2CSharePosterPopup(context, shareBean))
      .show();
  }

  /**
   * 分享海报
   *
   * @param shareBean 被分享的商品，内容信息
   */
  public B2CSharePosterPopup(Context context, BaseShareBean shareBean) {
    super(context);
    this.shareBean = shareBean;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.fb_popup_b2c_share_poster;
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    final FbPopupB2cSharePosterBinding binding = DataBindingUtil.bind(getPopupImplView());
    binding.btnClose.setOnClickListener(v -> dismiss());
    binding.tvShareMajor.setText(shareBean.getShareMajor());
    binding.btnShare.setOnClickListener(v -> {
      // The snapshot holds whatever the container shows at tap time, including the QR image once
      // it has loaded.
      Bitmap bitmap = BitmapUtils.getBitmapFromView(binding.rlShareContainer);
      ShareHelper.shareImageToWx(getContext(), SharePlatform.WeiXin.WEIXIN_CIRCLE, bitmap);
      dismiss();
    });
    // Each slash becomes @ before the query, e.g. pages/item/detail becomes pages@item@detail; the
    // scene and type arguments are fixed.
    String path = shareBean.getPath().replaceAll("/", "@");
    new ShareModel(getContext())
      .queryMiniQrCode(
        path, "b2c", "P",
        new HttpCallback<Bitmap>() {

          @Override
          public void onSuccess(Bitmap data) {
            binding.ivMiniAppCode.setImageBitmap(data);
            binding.btnShare.setEnabled(true);
          }

          @Override
          public void onFail(int code, HttpError error) {
            // A failed query is only logged, so the share button is not enabled on this path.
            FLogger.I.debug("SharePosterPopup", error.getErrorMessage());
          }
        }
      );
  }
}
