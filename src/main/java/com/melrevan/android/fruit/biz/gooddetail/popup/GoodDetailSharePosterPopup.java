/*
 * Shows a bottom popup that renders a share poster for a good and shares it as an image. show()
 * builds the popup through XPopup only for non-null info. initPopupContent binds the layout and
 * fills title, name, subtitle, an optional activity store, picture and price. It then
 * asynchronously requests a QR code bitmap and appends one row per service label. The share button
 * captures rlShareContainer as a bitmap at click time, so the poster contains the QR code only if
 * the request succeeded before the click.
 */
package com.melrevan.android.fruit.biz.gooddetail.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPopupGoodsdetailSharePosterBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.share.center.SharePlatform;
import com.melrevan.android.share.center.ShareHelper;
import com.melrevan.android.share.center.model.ShareModel;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.ui.text.RTextView;

/**
 * @description 商品分享海报弹窗
 */
public class GoodDetailSharePosterPopup extends BottomPopupView {
    /**
     * Set once in the constructor and read by initPopupContent. show() rejects null, but a direct
     * constructor call does not.
     */
    private DmFruitGoodDetailInfo goodDetailInfo;

    /**
     * These are parallel arrays: label i is drawn with icon i. The normal set has 3 entries and
     * the b2c set has 2. The loop bound is labels.length, so each icon array needs at least as
     * many entries as its labels.
     */
    private String[] normalLabels = {"最快29分钟送达", "不好吃三无退货", "称重退差价"};
    private int[] normalIconRes = {R.mipmap.fb_p_share_poster_fast_bg, R.mipmap.fb_p_share_poster_money_bg, R.mipmap.fb_p_share_poster_weighing_bg};
    private String[] b2cLabels = {"所有商品不好就退", "快递到家"};
    private int[] b2cIconRes = {R.mipmap.fb_p_share_poster_money_bg, R.mipmap.fb_p_share_poster_fast_bg};

    public static void show(Context context, DmFruitGoodDetailInfo goodDetailInfo) {
        // Null info returns without building a popup. Once shown, both back press and outside
        // touch dismiss it.
        if (goodDetailInfo == null) return;
        new XPopup.Builder(context).hasShadowBg(true)
                .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(new GoodDetailSharePosterPopup(context, goodDetailInfo))
                .show();
    }

    public GoodDetailSharePosterPopup(Context context, DmFruitGoodDetailInfo goodDetailInfo) {
        super(context);
        this.goodDetailInfo = goodDetailInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_popup_goodsdetail_share_poster;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Read once and reused for the activity store name and the QR code parameters.
        IBizCityStatus.IBizFruitCityStatus bizFruitCityStatus = CityStatusManager.getFruitBizCityStatus();
        // Binds the view inflated from getImplLayoutId, so the binding class has to match
        // fb_popup_goodsdetail_share_poster.
        FbPopupGoodsdetailSharePosterBinding binding = DataBindingUtil.bind(getPopupImplView());

        binding.btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvTitle.setText(goodDetailInfo.isB2c() ? "百果园丨全国送" : "百果园丨及时达");
        binding.tvGoodName.showGoodName(goodDetailInfo, true);
        // 副标题
        binding.tvSubtitle.setText(goodDetailInfo.getSubtitle());
        // The activity store row appears only when the special price is enabled. It shows the
        // short name of getSafeStore, and otherwise the row is hidden.
        if (FruitGoodBizHandler.isEnableSpecialPrice(goodDetailInfo)) {
            binding.tvActivityStore.setText(String.format("活动门店：%s",  bizFruitCityStatus.getSafeStore().getShortName()));
            binding.llActivityStore.setVisibility(View.VISIBLE);
        } else {
            binding.llActivityStore.setVisibility(View.GONE);
        }
        String goodPic = goodDetailInfo.getHeadPic();
        ImageLoader.I.displayImage(
                goodPic, binding.ivGoodPic, R.mipmap.global_place_holder_good_pic);

        binding.goodPriceView.showPrice(goodDetailInfo);


        binding.btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is taken at click time from the current container, including whatever
                // QR image is set by then.
                Bitmap bitmap = BitmapUtils.getBitmapFromView(binding.rlShareContainer);
                ShareHelper.shareImageToWx(getContext(), SharePlatform.WeiXin.WEIXIN_CIRCLE, bitmap);
                // The popup closes right after the share call.
                dismiss();
            }
        });

        // Both the page path and the parameter string depend on isB2c. For example, a b2c good
        // with goodsSn A1, takeawayAttr 2, store S and city C gives "SGD@A1@2@S@C". The non-b2c
        // form drops takeawayAttr and gives "SGD@A1@S@C".
        String url = goodDetailInfo.isB2c() ? "pages@homeDelivery@index" : "pages@category@index";
        String params = goodDetailInfo.isB2c()
                ? String.format("SGD@%s@%s@%s@%s", goodDetailInfo.getGoodsSn(), goodDetailInfo.getTakeawayAttr(), bizFruitCityStatus.getSafeStore().getStoreID(), bizFruitCityStatus.getDefCityID()) :
                String.format("SGD@%s@%s@%s", goodDetailInfo.getGoodsSn(), bizFruitCityStatus.getSafeStore().getStoreID(), bizFruitCityStatus.getDefCityID());
        //请求获取二维码
            new ShareModel(getContext()).queryMiniQrCode(url, params, "P", new HttpCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap qrCode) {
                    binding.ivQrCode.setImageBitmap(qrCode);
                    // In this class, the share button is enabled only on this success path.
                    binding.btnShare.setEnabled(true);
                }

                @Override
                public void onFail(int errorCode, HttpError error) {
                    // Failure is only logged. The QR image and the share button keep the state the
                    // layout gave them.
                    FLogger.I.debug("SharePosterPopup", error.getErrorMessage());
                }
            });

        String[] labels = goodDetailInfo.isB2c() ? b2cLabels : normalLabels;
        int[] iconRes = goodDetailInfo.isB2c() ? b2cIconRes : normalIconRes;
        // Builds one horizontal row per label, each with a 10dp icon and 8sp white text. Normal
        // goods get 3 rows and b2c goods get 2.
        for (int i = 0; i < labels.length; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);


            ImageView imageView = new ImageView(getContext());
            int width = AppContextHolder.INSTANCE.dip2px(10);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(width, width);
            imageView.setLayoutParams(imgParams);
            imageView.setImageResource(iconRes[i]);

            RTextView textView = new RTextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(8);
            textView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_white));
            textView.setText(labels[i]);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.topMargin = AppContextHolder.INSTANCE.dip2px(5);
            linearLayout.setLayoutParams(params2);
            linearLayout.addView(imageView);
            linearLayout.addView(textView);


            // Each row is added to llServiceLabels with a 5dp top margin.
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerParams.topMargin = params2.topMargin;
            binding.llServiceLabels.addView(linearLayout, containerParams);
        }
    }

}
