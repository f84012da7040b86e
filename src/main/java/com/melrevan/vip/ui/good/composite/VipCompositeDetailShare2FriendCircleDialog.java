/*
 * Shows a poster dialog for sharing an activity to WeChat Moments. create stores the activity
 * entity, and onCreateView inflates and binds the layout, makes a QR code requester and fills the
 * share picture and title. When the entity has mini-program data, the QR code is requested and
 * drawn into the poster when it arrives. Tapping share renders the poster container to a bitmap,
 * sends it as an image to WEIXIN_CIRCLE and closes the dialog; the close button only dismisses it.
 */
package com.melrevan.vip.ui.good.composite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.app.http.retrofit.BitmapCallback;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.social.bean.SHARE_MEDIA;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.scoial.SocialShareHelper;
import com.melrevan.buy.model.entity.activity.CompositeActivityDetailEntity;
import com.melrevan.vip.model.QrCodeRequester;

public class VipCompositeDetailShare2FriendCircleDialog extends BaseDialogFragment {

  private Unbinder unbinder;

  @BindView(R.id.iv_good_pic)
  ImageView ivGoodPic;
  @BindView(R.id.composite_detail_share_goods_name)
  TextView tvGoodName;
  @BindView(R.id.iv_mini_app_code)
  ImageView ivMiniAppCode;
  @BindView(R.id.rl_share_container)
  RelativeLayout rlShareContainer;

  private CompositeActivityDetailEntity activityEntity;

  private QrCodeRequester qrCodeRequester;

  /**
   * The entity is held in a field; a null entity leaves the picture, name and QR code empty.
   */
  public static VipCompositeDetailShare2FriendCircleDialog create(CompositeActivityDetailEntity entity) {
    VipCompositeDetailShare2FriendCircleDialog dialog = new VipCompositeDetailShare2FriendCircleDialog();
    dialog.activityEntity = entity;
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Share permissions are set up before the layout is inflated.
    com.melrevan.android.share.center.ShareHelper.shareInstance().initSharePermission(getActivity());
    setAnimationStyle(R.style.PopAnim);
    View rootView = inflater.inflate(R.layout.dialog_share_friend_circle_composite_detail, container, false);
    // The unbinder is kept so that onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, rootView);
    qrCodeRequester = new QrCodeRequester(rootView.getContext());
    initView();
    return rootView;
  }

  private void initView() {
    if (activityEntity != null) {
      // Only getSharePic is used here, without the card-picture fallback the activity applies.
      ImageLoader.getInstance().displayImage(activityEntity.getSharePic(), ivGoodPic);
      tvGoodName.setText(activityEntity.getShareMajor());
      if(activityEntity.wxMiniProgram != null){
        loadMiniAppQrCode();
      }
    }
  }

  private void loadMiniAppQrCode(){
    // Sends the activity ID with the poster page, scene and code type from the mini-program data;
    // a failure leaves the QR code area empty.
    qrCodeRequester.reqCompositeDetailWxMiniVipAppQrCode(
            activityEntity.getActivityID(),
            activityEntity.wxMiniProgram.getPosterPage(),
            activityEntity.wxMiniProgram.getPosterScene(),
            activityEntity.wxMiniProgram.getPosterCodeType(),
            new BitmapCallback() {
              @Override
              public void success(Bitmap bitmap) {
                // The response can arrive after the host has gone or the views were unbound, so
                // the host and the view are checked before drawing.
                if(!HostUtils.isHostAlive(getActivity())){
                  return;
                }
                if (ivMiniAppCode != null) {
                  ivMiniAppCode.setImageBitmap(bitmap);
                }
              }

              @Override
              public void onFail(Throwable throwable) {

              }
            }
    );
  }

  @OnClick({R.id.iv_close_dialog, R.id.tv_share_circle})
  public void btnClick(View view) {
    switch (view.getId()) {
      case R.id.iv_close_dialog:
        // 关闭操作
        dismiss();
        break;
      case R.id.tv_share_circle:
        // 分享朋友圈
        if (!ClickHelper.GLOBAL.enableClick()) {
          return;
        }
        // Captures the container as currently laid out, so a QR code that has not loaded yet is
        // missing from the shared image.
        Bitmap shareBp = BitmapUtils.getBitmapFromView(rlShareContainer);
        SocialShareHelper.shareImageToWx(getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, shareBp);
        dismiss();
        break;
    }
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Window size and position are adjusted again on every resume.
    adjustDialogWindow();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets the bound views to null, which is why the QR callback checks ivMiniAppCode.
    unbinder.unbind();
  }
}
