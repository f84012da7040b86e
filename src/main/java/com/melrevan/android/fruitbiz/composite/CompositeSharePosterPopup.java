/*
 * Shows a bottom-sheet share poster for a composite activity. The headline and cover image come
 * from the bean, and a mini-program QR code is requested with the bean's poster page, its code
 * type and a scene built from the activity ID and the current user ID. The layout receives this
 * popup as a binding variable, and closePopup and shareCircle take a View so they fit a
 * click-handler signature. Sharing snapshots the poster container, sends the bitmap to the WeChat
 * moments target and dismisses the sheet. Both QR callbacks enable the share button.
 */
package com.melrevan.android.fruitbiz.composite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutPopupCompositeShareposterBinding;
import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.share.center.SharePlatform;
import com.melrevan.android.share.center.ShareHelper;
import com.melrevan.android.share.center.model.ShareModel;
import com.melrevan.android.tools.utils.BitmapUtils;

public class CompositeSharePosterPopup extends BottomPopupView {

    private CompositeBean compositeBean;

    /**
     * Kept as a field because shareCircle and the QR callbacks reach the views after
     * initPopupContent has bound them; it is null before then.
     */
    private FbLayoutPopupCompositeShareposterBinding binding;

    public static void show(Context context, CompositeBean compositeBean) {
        // With a missing context or bean, no popup is built or shown.
        if (compositeBean == null || context == null) {
            return;
        }
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CompositeSharePosterPopup(context, compositeBean))
                .show();
    }

    public CompositeSharePosterPopup(Context context, CompositeBean compositeBean) {
        super(context);
        this.compositeBean = compositeBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_layout_popup_composite_shareposter;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setCompositeSharePosterPopup(this);
        binding.tvGoodsName.setText(compositeBean.getShareMajor());
        ImageLoader.I.displayImage(compositeBean.getCardSharePic(), binding.ivGoodPic, R.mipmap.global_place_holder_good_pic);
        createMiniProgramQrCode();
    }

    public void closePopup(View view) {
        dismiss();
    }

    public void shareCircle(View view) {
        // Captures the container as it is drawn now, so the cover and QR code appear in the shared
        // bitmap only once they have loaded.
        Bitmap bitmap = BitmapUtils.getBitmapFromView(binding.rlShareContainer);
        ShareHelper.shareImageToWx(getContext(), SharePlatform.WeiXin.WEIXIN_CIRCLE, bitmap);
        dismiss();
    }


    private void createMiniProgramQrCode() {
        // 二维码 scene 组合 活动id@uid
        UserService userService = ServiceLocator.service(UserService.class);
        // Replaces {id} in the poster scene template with the activity ID, then appends @ and the
        // user ID; e.g. template id={id}, activity 12 and user 7 give id=12@7.
        String sceneValue = String.format("%s@%s", compositeBean.getShareWxMiniProgram().getPosterScene().replace("{id}", compositeBean.getActivityID()), userService.getUserID());
        new ShareModel(getContext()).queryMiniQrCode(compositeBean.getShareWxMiniProgram().getPosterPage(), sceneValue, compositeBean.getShareWxMiniProgram().getPosterCodeType(), new HttpCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap data) {
                // A null bitmap leaves the existing image in place, but sharing is still enabled.
                if (data != null) {
                    binding.ivMiniAppCode.setImageBitmap(data);
                }
                binding.btnShare.setEnabled(true);
            }

            // A failure keeps the current image, but share is still enabled.
            @Override
            public void onFail(int code, HttpError error) {
                binding.btnShare.setEnabled(true);
            }
        });
    }
}
