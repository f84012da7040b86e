/*
 * Builds a bottom sheet that lays out a goods share poster from one detail bean and shares a
 * snapshot of that poster as an image through ShareHelper to the WEIXIN_CIRCLE platform. The
 * static show method is the entry point: it drops null details and hands a new instance to XPopup.
 * XPopup then inflates the layout from getImplLayoutId and calls initPopupContent. That method
 * fills the poster views and starts the QR code request, whose callback later sets the code image.
 * A share tapped before that callback arrives captures the poster without the returned code.
 */
package com.melrevan.android.fresh.detail.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;
import com.melrevan.android.fresh.detail.model.FreshGoodsDetailModel;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.share.center.SharePlatform;
import com.melrevan.android.share.center.ShareHelper;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshGoodShareFriendCircleBinding;

/**
 * 商品分享分享图片弹窗
 *
 */
public class FreshGoodDetailSharePosterPopup extends BottomPopupView {

    public static void show(Context context, DmFreshGoodsDetailBean goodsDetail) {
        // A null detail shows nothing, because initPopupContent reads goodsDetail without any null
        // check.
        if (goodsDetail == null) {
            return;
        }

        // Pressing back or tapping outside the sheet both dismiss it, and a shadow dims the page
        // behind it.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new FreshGoodDetailSharePosterPopup(context, goodsDetail))
                .show();
    }

    /**
     * Set once in the constructor and never reassigned. The constructor does not reject null, so
     * callers that skip show must pass a non-null detail.
     */
    private DmFreshGoodsDetailBean goodsDetail;
    private FreshGoodsDetailModel goodDetailModel;


    public FreshGoodDetailSharePosterPopup(Context context, DmFreshGoodsDetailBean goodsDetail) {
        super(context);
        this.goodsDetail = goodsDetail;
        // A separate model is created for each popup and is used only for the QR code request.
        goodDetailModel = new FreshGoodsDetailModel(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gpf_p_detail_fresh_goods_share_friend_circle;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Declared final because both click listeners and the QR callback capture this binding.
        final FreshGoodShareFriendCircleBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Uses the share-specific picture when it is non-empty, and otherwise falls back to the
        // head picture.
        ImageLoader.I.displayImage(TextUtils.isEmpty(goodsDetail.getShareWeCatPic()) ?
                goodsDetail.getHeadPic() : goodsDetail.getShareWeCatPic(), binding.ivGoodPic);

        binding.priceLayout.showDmFreshPrice(goodsDetail, false);

        // Shows the special price row only when FreshGoodBizHandler allows it. Otherwise the row
        // is hidden explicitly.
        if (FreshGoodBizHandler.isEnableSpecialPrice(goodsDetail)) {
            binding.specialPriceLayout.showSpecialPrice(goodsDetail.getActivityPrice(), goodsDetail.getEffectOrderGoodsNumber());
        } else {
            binding.specialPriceLayout.hide();
        }

        binding.goodNameLayout.showGoodName(goodsDetail);
        binding.tvSubtitle.setText(goodsDetail.getSubtitle());
        // A null or empty subtitle is set to GONE, so the row takes no space on the poster.
        binding.tvSubtitle.setVisibility(TextUtils.isEmpty(goodsDetail.getSubtitle()) ? View.GONE : View.VISIBLE);

        binding.btnShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders layoutPoster as it looks at the moment of the tap, including whichever
                // images have loaded by then.
                Bitmap bitmap = BitmapUtils.getBitmapFromView(binding.layoutPoster);
                ShareHelper.shareImageToWx(getContext(), SharePlatform.WeiXin.WEIXIN_CIRCLE, bitmap);
                dismiss();
            }
        });

        loadPosterQrCode(binding);
    }

    private void loadPosterQrCode(final FreshGoodShareFriendCircleBinding binding) {
        // Without mini program share data no request is made, and ivQrCode keeps whatever the
        // layout gives it.
        if (goodsDetail == null || goodsDetail.getShareWxMiniProgram() == null) {
            return;
        }

        goodDetailModel.reqGoodDetailWxMiniVipAppQrCode(goodsDetail.getEshopGoodsId(),
                goodsDetail.getShareWxMiniProgram().getPosterPage(),
                goodsDetail.getShareWxMiniProgram().getPosterScene(),
                goodsDetail.getShareWxMiniProgram().getPosterCodeType(),
                new HttpCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap result) {
                        // The response can arrive after the host has closed, so the result is
                        // dropped rather than bound to a dead view.
                        if (!HostUtils.isHostAlive(getContext())) return;
                        binding.ivQrCode.setImageBitmap(result);
                    }

                });
    }
}
