/*
 * Shows a good's card: cover image, name, labels and price, plus a row of service tips fetched per
 * good. showGoodsInfo fills the child views from the good and fires the tips request. The callback
 * alone decides whether the tips row is visible and, when tapped, opens a popup listing the
 * fetched services.
 */
package com.melrevan.android.fruit.biz.shopcart.popup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.fruit.biz.api.ApolloTipsRequest;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.fruit.biz.ApolloConfig;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsInfoBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.gooddetail.popup.ServiceDescPopup;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoLayout extends LinearLayout {

    private FbLayoutGoodsInfoBinding binding;

    public GoodsInfoLayout(Context context) {
        this(context, null);
    }

    public GoodsInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as the attached parent, so the binding's views become children
        // of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_layout_goods_info, this, true);
    }

    public ImageView getGoodCoverPicImage() {
        return binding.ivGoodCover;
    }

    public void showGoodsInfo(@NonNull DmFruitGoodBean goodsBean, boolean isChooseMode) {
        ImageLoader.I.displayImage(goodsBean.getHeadPic(), binding.ivGoodCover,
                R.mipmap.global_place_holder_good_pic);
        binding.goodNameView.showGoodName(goodsBean, !isChooseMode);
        binding.goodLabelView.showLabel(goodsBean);
        binding.goodPriceView.showPrice(goodsBean);
        // Each call starts a new request; the tips row keeps its previous state until a callback
        // runs.
        requestApolloTips(goodsBean);
    }

    /**
     * 请求Apollo服务商品描述配置信息
     */
    private void requestApolloTips(@NonNull DmFruitGoodBean goodsBean) {
        //参数列表：规格重量，配置key，商品编码，是否B2C商品，是否支持差价退，回调函数
        new ApolloTipsRequest(getContext()).getApolloTipsConfig(goodsBean.getSpecWeight()
                , "disparityRefundTip", goodsBean.getGoodsSn(), goodsBean.isB2c() ? "Y" : "N"
                , goodsBean.isSupportDisparityRefund() ? "Y" : "N", new HttpCallback<ApolloConfig>() {
                    @Override
                    public void onSuccess(ApolloConfig config) {
                        // The row is shown only for a non-null config with a non-empty service
                        // list; otherwise, and on failure, it is hidden, so tips from a previously
                        // shown good don't linger.
                        if (config != null && !CollectionUtils.isEmpty(config.getServiceList())) {
                            binding.serviceTipsLayout.setVisibility(View.VISIBLE);
                            binding.tvServiceTips.setText(config.getServiceStr());
                            // The listener captures this config, so every tap rebuilds the list
                            // from it; each ConfigBean's title, desc and type go into a
                            // ServiceDesc's label, content and URL field.
                            binding.serviceTipsLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<DmFruitGoodDetailInfo.ServiceDesc> serviceDetails = new ArrayList<>();
                                    for (ApolloConfig.ConfigBean item : config.getServiceList()) {
                                        DmFruitGoodDetailInfo.ServiceDesc serviceDetail = new DmFruitGoodDetailInfo.ServiceDesc();
                                        serviceDetail.setLabel(item.getTitle());
                                        serviceDetail.setContent(item.getDesc());
                                        serviceDetail.setHttpUrl(item.getType());
                                        serviceDetails.add(serviceDetail);
                                    }
                                    // The popup draws a shadow behind itself and closes on a back
                                    // press or an outside touch.
                                    new XPopup.Builder(getContext())
                                            .hasShadowBg(true)
                                            .dismissOnBackPressed(true)
                                            .dismissOnTouchOutside(true)
                                            .asCustom(new ServiceDescPopup(getContext(), serviceDetails))
                                            .show();
                                }
                            });
                        } else {
                            binding.serviceTipsLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int status, HttpError error) {
                        binding.serviceTipsLayout.setVisibility(View.GONE);
                        // The failure is logged at debug level under this view's tag.
                        FLogger.I.debug("GoodsInfoLayout", error.getErrorMessage());
                    }
                });
    }
}
