/*
 * Bottom sheet that shows a share card for one composite activity (title, picture and a
 * mini-program code) and shares a snapshot of that card to the WeChat moments platform. show
 * builds the XPopup with a shadow and dismissal on back press or outside touch. The library then
 * asks getImplLayoutId for the layout and calls initPopupContent, which binds and fills the views.
 * initPopupContent starts loadData only when the bean carries mini-program share settings.
 * loadData's success callback puts the code image on the card and enables the share button, so a
 * shared snapshot normally includes the code.
 */
package com.melrevan.android.fresh.composite.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.composite.bean.FreshCompositeBean;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.share.center.ShareHelper;
import com.melrevan.android.share.center.SharePlatform;
import com.melrevan.android.share.center.model.ShareModel;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshCompositeSharePopupBinding;

public class FreshCompositeSharePopup extends BottomPopupView {

    /**
     * A null bean or context returns without showing anything, so callers need no null checks of
     * their own.
     */
    public static void show(Context context, FreshCompositeBean bean) {
        if (bean == null || context == null) {
            return;
        }
        new XPopup.Builder(context).hasShadowBg(true).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(new FreshCompositeSharePopup(context, bean)).show();
    }

    FreshCompositeSharePopupBinding binding;

    private FreshCompositeBean bean;

    public FreshCompositeSharePopup(Context context, FreshCompositeBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gpf_p_layout_popup_composite_share_friend;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The binding must exist before loadData's callback or the share handler touch its views;
        // the popup itself is handed to the layout as its binding variable.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setFreshCompositeSharePopup(this);
        binding.tvTitle.setText(bean.getShareMajor());
        ImageLoader.I.displayImage(bean.getCardSharePic(), binding.ivGoodPic,R.mipmap.global_place_holder_good_pic);
        if (bean.getShareWxMiniProgram() != null) {
            loadData();
        }
    }

    private void loadData() {
        UserService userService = ServiceLocator.service(UserService.class);
        // The scene string is built in steps: the poster scene with the activity ID substituted,
        // then the store ID if one exists, then the user ID. For example, a poster scene "a={id}"
        // with activity ID 12, store 34 and user 56 yields "a=12@34@56", or "a=12@56" when the
        // store ID is empty.
        String scene = bean.getShareWxMiniProgram().getPosterScene().replace("{id}", bean.getActivityID());
        String defStoreID = CityStatusManager.getFruitBizCityStatus().getDefStoreID();
        if (!TextUtils.isEmpty(defStoreID)) {
            scene += "@" + defStoreID;
        }
        // The user ID is always appended, whether or not a store ID was added.
        scene = String.format("%s@%s", scene, userService.getUserID());
        new ShareModel(getContext()).queryMiniQrCode(bean.getShareWxMiniProgram().getPosterPage(),
                scene, bean.getShareWxMiniProgram().getPosterCodeType(), new HttpCallback<Bitmap>() {

                    @Override
                    public void onSuccess(Bitmap result) {
                        // A null bitmap leaves the placeholder in place and the share button in
                        // its layout state.
                        if (result != null) {
                            binding.ivMiniAppCode.setImageBitmap(result);
                            binding.btnShare.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(int errCode, HttpError httpError) {
                        // A failure only shows the server's message; the code image and button are
                        // left untouched.
                        ToastUtils.showToast(httpError.getErrorMessage());
                    }
                });

    }

    public void closed(View view) {
        dismiss();
    }

    @ClickTrack
    public void share(View view) {
        // The snapshot is taken of the container as it is drawn at tap time, so the title, picture
        // and code must already be displayed.
        Bitmap bitmap = BitmapUtils.getBitmapFromView(binding.rlShareContainer);
        ShareHelper.shareImageToWx(getContext(), SharePlatform.WeiXin.WEIXIN_CIRCLE, bitmap);
        dismiss();
    }
}
