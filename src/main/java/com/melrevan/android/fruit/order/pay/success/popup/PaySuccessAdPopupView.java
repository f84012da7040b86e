/*
 * Shows an advertising image in a centred popup after payment. initPopupContent loads the banner
 * picture, makes the close button visible only once the image loads, and dismisses the popup if
 * there is no content or loading fails. Tapping the image routes through IntentRouter with the
 * banner's open type, value, source and mini-program data. Both clicks carry tracking annotations
 * for the payment-success screen. Back press closes the popup, but outside touches do not.
 */
package com.melrevan.android.fruit.order.pay.success.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.PaySuccessPopupAdBinding;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;

public class PaySuccessAdPopupView extends CenterPopupView {

    public static void show(Context context, BannerContent bannerContent) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isLightStatusBar(true)
                .asCustom(new PaySuccessAdPopupView(context, bannerContent))
                .show();
    }

    private BannerContent adContent;

    public PaySuccessAdPopupView(Context context, BannerContent adContent) {
        super(context);
        this.adContent = adContent;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_pay_success_popup_ad;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        PaySuccessPopupAdBinding binding = DataBindingUtil.bind(getPopupImplView());
        // Null content dismisses the popup at once. The click listeners below are still attached,
        // but the image click then does nothing.
        if (adContent != null) {
            // Both dimensions are scaled by 1.5 and truncated to int before the request, so 400
            // and 300 become 600 and 450.
            int[] size = ImageLoader.getInstance().parseSizeFromUrl(adContent.getPic());
            com.melrevan.android.framework.api.imageloader.ImageLoader.I.displayImage(adContent.getPic(), binding.adImage, R.drawable.default_transparent_bg,
                    (int) (size[0] * 1.5), (int) (size[1] * 1.5), new com.melrevan.android.framework.api.imageloader.ImageLoader.OnImageLoaderCallback() {
                        @Override
                        public void onImageDisplayComplete(String imageUrl, ImageView view, boolean success) {
                            // The close button is shown only after a successful load. A failed
                            // load dismisses the popup, so no empty frame is left on screen.
                            if (success) {
                                binding.closeButton.setVisibility(View.VISIBLE);
                            } else {
                                dismiss();
                            }
                        }
                    });
        } else {
            dismiss();
        }
        binding.adImage.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "2314", screenName = "支付成功页",
                    eventCode = "231403001", eventName = "普通广告弹窗")
            @Override
            public void onClick(View v) {
                // The route is resolved with getContext() before dismiss, while the popup is still
                // attached.
                if (adContent != null) {
                    ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(getContext(),
                            adContent.getOpenType(),
                            adContent.getOpenValue(),
                            adContent.getSource(),
                            adContent.getWxMiniProgram());
                    dismiss();
                }
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "2314", screenName = "支付成功页",
                    eventCode = "231403002", eventName = "关闭普通广告弹窗")
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
