/*
 * Shows one full-width banner image with an optional add-to-cart button over a hot zone and an
 * optional sold-out mask. showImageTemplate fits the image to the screen width and positions the
 * button at the first hot zone's rectangle. It caps the mask to the image height and installs two
 * click handlers on the hot-zone view. One adds the banner's goods to the cart with an animation;
 * the other routes by the banner's open type and value.
 */
package com.melrevan.android.fresh.composite.cells;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.composite.bean.TogetherBean;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPItemCompositeImageBinding;

public class FreshImageTemplateCell extends LinearLayout {

    private GpfPItemCompositeImageBinding binding;

    public FreshImageTemplateCell(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_item_composite_image, this, true);
    }

    /**
     * Called on each bind. The click handlers capture data, so every call replaces them with
     * handlers for the banner now shown.
     */
    public void showImageTemplate(TogetherBean.ActivityBannerContent data) {
        binding.templateImage.builder()
                .loadImageRatio(data.getPic(),1)
                .autoFitSize(AppContextHolder.INSTANCE.getScreenWidth(), true, true)
                .build();

        // The button is hidden only when the item is not purchased and has no hot zones. Otherwise
        // the first hot zone alone sets both the tappable rectangle and the button's position.
        if (!data.isPurchased() && data.getHotZoneList().isEmpty()) {
            binding.addCartView.setVisibility(View.GONE);
        } else {
            binding.addCartView.setVisibility(View.VISIBLE);
            TogetherBean.HotZone hotZone = data.getHotZoneList().get(0);
            binding.hotZoneView.setRect(hotZone.getX(), hotZone.getY(), hotZone.getW(), hotZone.getH());

            // The rectangle's left and top become the button's margins in its FrameLayout parent,
            // putting it at the hot zone's corner. A null rectangle leaves the earlier margins.
            Rect rect = binding.hotZoneView.getRect();
            if (rect != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.addCartView.getLayoutParams();
                params.leftMargin = binding.hotZoneView.getRect().left;
                params.topMargin = binding.hotZoneView.getRect().top;
            }
        }

        if (data.isSellOut()) {
            // 售罄遮罩高度不超过图片高度
            if (binding.templateImage.getLayoutParams().height < binding.sellOutMask.getLayoutParams().height) {
                binding.sellOutMask.getLayoutParams().height = binding.templateImage.getLayoutParams().height;
                binding.sellOutMask.requestLayout();
            }
            binding.sellOutMask.setVisibility(View.VISIBLE);
        } else {
            binding.sellOutMask.setVisibility(View.GONE);
        }

        // 图片热区加购
        binding.hotZoneView.setOnClickRectListener(
                new OnClickListener() {
                    @AppClickEvent(
                            screenName = "次日达综合专题",
                            screenCode = "21005",
                            eventName = "图片购物车",
                            eventCode = "2100504005"
                    )
                    @Override
                    public void onClick(View view) {
                        // 热区有商品信息时加入购物车
                        if (data.getGoodsInfo() != null) {
                            // Without goods info the tap does nothing. Otherwise the request is
                            // built from this view's context and the banner's goods before the
                            // animated add.
                            final ShopGoodRequest shopGoodRequest = ShopGoodRequest
                                    .builder()
                                    .context(getContext())
                                    .dmFreshGoodBean(data.getGoodsInfo())
                                    .build();
                            // 添加购物车动画
                            CartManager.getInstance().addCartNewWithAnim(binding.addCartView, shopGoodRequest, binding.templateImage);
                        }
                    }
                },
                // 图片跳转
                new OnClickListener() {
                    @AppClickEvent(
                            screenName = "次日达综合专题",
                            screenCode = "21005",
                            eventName = "专题图片",
                            eventCode = "2100502001",
                            city = @CityType(0)
                    )
                    @Override
                    public void onClick(View view) {
                        ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(
                                getContext(),
                                data.getOpenType(),
                                data.getOpenValue(),
                                data.getSource(),
                                data.getWxMiniProgram()
                        );
                    }
                }
        );
    }
}
