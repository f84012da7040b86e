/*
 * Shows one picture banner at screen width, places an add-to-cart icon over the banner's first hot
 * zone, and shows or hides a sold-out overlay. It also attaches two click listeners to the hot
 * zone view: the first adds the banner's goods to the cart with an animation, and the second opens
 * the banner's configured target through IntentRouter. The constructor inflates the layout once
 * into the binding, and showImageTemplate is then called with each banner to refresh every view
 * from that banner's data.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FruitItemPCompositeImageBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

/**
 *
 * description: 图片模板
 */

public class ImageTemplateCell extends LinearLayout {

    /**
     * Created once in the constructor, so every method reads its child views from this binding,
     * never through findViewById.
     */
    private FruitItemPCompositeImageBinding binding;

    public ImageTemplateCell(Context context) {
        super(context);
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fruit_item_p_composite_image, this, true);
    }

    /**
     * Each call sets both ivAddCart and ivSellOut to VISIBLE or GONE, so a cell reused for another
     * banner keeps no old visibility.
     */
    public void showImageTemplate(CompositeBean.ActivityBannerContent banner) {
        // 宽高比
        binding.ivImage
                .builder()
                .loadImageRatio(banner.getPic(), 1f)
                .autoFitSize(AppContextHolder.INSTANCE.getScreenWidth(),
                        true, true)
                .build();

        //关联购物车逻辑
        if (!banner.isPurchased()) {
            // 当不支持买时,判断是否配置可点击区域
            if (banner.getHotZoneList().isEmpty()) {
                // A banner that cannot be bought and has no hot zone gets no cart icon.
                binding.ivAddCart.setVisibility(GONE);
            } else {
                binding.ivAddCart.setVisibility(VISIBLE);
                // Only the first hot zone is used, and any later entries in the list are ignored.
                CompositeBean.HotZone hotZone = banner.getHotZoneList().get(0);
                binding.hotZoneView.setRect(hotZone.getX(), hotZone.getY()
                        , hotZone.getW(), hotZone.getH());
                // The icon's margins move only when the hot zone view yields a rect, and otherwise
                // keep whatever values they already had.
                if (binding.hotZoneView.getRect() != null) {
                    FrameLayout.LayoutParams layoutParams
                            = (FrameLayout.LayoutParams) binding.ivAddCart.getLayoutParams();
                    // The cast requires ivAddCart to sit directly in a FrameLayout, and any other
                    // parent throws ClassCastException.
                    layoutParams.leftMargin = binding.hotZoneView.getRect().left;
                    layoutParams.topMargin = binding.hotZoneView.getRect().top;
                }
            }
        } else {
            binding.ivAddCart.setVisibility(VISIBLE);
            // Unlike the other branch, this one does not check the list size, so a purchasable
            // banner must carry at least one hot zone or get(0) throws IndexOutOfBoundsException.
            CompositeBean.HotZone hotZone = banner.getHotZoneList().get(0);
            binding.hotZoneView.setRect(hotZone.getX(), hotZone.getY()
                    , hotZone.getW(), hotZone.getH());
            if (binding.hotZoneView.getRect() != null) {
                FrameLayout.LayoutParams layoutParams
                        = (FrameLayout.LayoutParams) binding.ivAddCart.getLayoutParams();
                layoutParams.leftMargin = binding.hotZoneView.getRect().left;
                layoutParams.topMargin = binding.hotZoneView.getRect().top;
            }

        }

        if (banner.isSellOut()) {
            binding.ivSellOut.setVisibility(VISIBLE);
            // The overlay is clamped to the image's laid-out height: for example, an image height
            // of 300 and an overlay height of 400 set the overlay to 300.
            if (binding.ivImage.getLayoutParams().height < binding
                    .ivSellOut.getLayoutParams().height) {
                binding.ivSellOut.getLayoutParams().height = binding
                        .ivImage.getLayoutParams().height;
                binding.ivSellOut.requestLayout();
            }
        } else {
            binding.ivSellOut.setVisibility(GONE);
        }

        // Both listeners capture this call's banner, so clicks always act on the banner most
        // recently passed in.
        binding.hotZoneView.setOnClickRectListener(new OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       //加入购物车逻辑
                       if(banner.getGoodsInfo() == null){
                           // A banner without goods info ignores the cart click and builds no
                           // request.
                           return;
                       }
                       ShopGoodRequest shopGoodRequest = ShopGoodRequest.builder()
                               .context(getContext())
                               .dmFruitGoodBean(banner.getGoodsInfo())
                               .build();
                       // The icon and image views are passed along with the request so the manager
                       // can run the add-to-cart animation between them.
                       ShopCartManager.getInstance().addCartNewWithAnim(binding.ivAddCart,shopGoodRequest,binding.ivImage);
                   }
               },
                new OnClickListener() {
                    // The annotation records the click for tracking under screen 2109, and the
                    // method body only performs the navigation.
                    @AppClickEvent(
                            screenCode = "2109",
                            screenName = "综合专题活动页",
                            city = @CityType(value = 1),
                            eventCode = "210900006",
                            eventName = "图片"
                            )
                    @Override
                    public void onClick(View v) {
                        // 点击事件
                        IntentRouter router = ServiceLocator.service(IntentRouter.class);
                        // The router is looked up from ServiceLocator at click time and receives
                        // the banner's open type, open value, source and mini program data.
                        router.parseIntentByOpenType(getContext()
                                , banner.getOpenType()
                                , banner.getOpenValue()
                                , banner.getSource()
                                , banner.getWxMiniProgram());

                    }
                });

    }
}
