/*
 * Bottom action bar of the goods detail page: a cart icon with a count badge and an add-to-cart
 * button. The bar stays hidden until showBottomMenu stores the goods, page value and banner layout
 * and sets the button's enabled state and label. The click handlers read those stored fields, so
 * showBottomMenu must run first. Adding to cart builds a ShopGoodRequest, passes it to the shared
 * ShopCartManager and queues a fly-to-cart animation to run after the request. While attached to a
 * window, the bar listens for cart changes and rereads the badge count from the manager.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.BottomMenuBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.shopcart.FruitCartAnim;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.ShopCartActivity;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.container.SuperLinearLayout;

public class GoodBottomMenuLayout extends SuperLinearLayout implements ShopCartChangeListener {

    /**
     * Inflated with this view as parent and attached to it. This view is also set as a layout
     * variable, so the layout's expressions can reach its public methods.
     */
    private final BottomMenuBinding binding;
    private DmFruitGoodDetailInfo goodDetail;
    private SensorPageValue pageValue;
    /**
     * Supplies the picture used as the start image of the add2Cart animation. It stays null until
     * showBottomMenu sets it, and then the animation is skipped.
     */
    private GoodTopBannerVideoLayout topBannerLayout;

    public GoodBottomMenuLayout(Context context) {
        this(context, null);
    }

    public GoodBottomMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_layout_good_detail_bottom_menu, this, true);
        binding.setGoodBottomMenuLayout(this);

        // Shown only by showBottomMenu, once there is goods data to act on.
        setVisibility(View.GONE);
    }

    @AppClickEvent(screenName = "商品详情页", screenCode = "2201",
            eventName = "购物车", eventCode = "220100004", city = @CityType(1))
    public void jumperShopCart(View v) {
        // Adds the goods sn and name to the click's tracking params before opening the cart
        // screen. goodDetail is null until showBottomMenu has stored it.
        SensorParams.createGoodInfo(v, goodDetail.getGoodsSn(), goodDetail.getGoodsName());
        ShopCartActivity.actionStart(getContext());
    }

    @AppClickEvent(screenName = "商品详情页", screenCode = "2201",
            eventName = "加入购物车", eventCode = "220100006", city = @CityType(1))
    public void add2Cart(View v) {
        // The referrer comes from the page value stored by showBottomMenu, so that call must come
        // before this click.
        FruitGoodBizHandler.configSensorsGoodsData(SensorParams.createOrGetEmpty(v), goodDetail, null)
                .put("referrer", pageValue.getReferrer());

        ShopGoodRequest request = ShopGoodRequest.builder().context(getContext())
                .dmFruitGoodBean(goodDetail)
                .build();

        request.setSensorPageValue(SensorPageValue.GOOD_DETAIL);
        request.setBaseClickView(v);
        // Runs after the request executes. Without the banner layout there is no start image to
        // fly, so only the animation is skipped and the add itself still goes through.
        request.addAfterExeRun(() -> {
            if (topBannerLayout == null) {
                return;
            }
            FruitCartAnim.startGoodsDetailAnim(getContext(),
                    v,
                    binding.ivShopCart,
                    topBannerLayout.getFirstBannerImage()
            );
        });
        ShopCartManager.getInstance().addNew(request);
    }

    /**
     * 加入购物车，并播放从加购按钮飞入购物车的动画
     *
     * @param addCart   ShopGoodRequest
     */
    public void addCart(ShopGoodRequest addCart, ImageView imageView) {
        // Unlike add2Cart, the caller builds the request and supplies the image to fly. The
        // animation starts from the add button rather than the clicked view, and the request goes
        // to addMore instead of addNew.
        addCart.addAfterExeRun(() -> FruitCartAnim.startGoodsDetailAnim(getContext(),
                binding.btnAddCart,
                binding.ivShopCart,
                imageView
        ));
        ShopCartManager.getInstance().addMore(addCart);
    }

    /**
     * 显示底部菜单
     */
    public void showBottomMenu(SensorPageValue pageValue,
                               DmFruitGoodDetailInfo info,
                               GoodTopBannerVideoLayout topBannerLayout) {
        this.pageValue = pageValue;
        this.topBannerLayout = topBannerLayout;
        this.goodDetail = info;
        setVisibility(View.VISIBLE);
        CheckServiceResult checkServiceResult =
                CityStatusManager.getFruitBizCityStatus().getCheckServiceResult();
        // B2C goods are disabled when off shelf, when the city check reports no B2C service, or
        // when they have no goods id. A null check result alone does not disable the button. Only
        // the enabled state changes here, so the label keeps its earlier text.
        if (info.isB2c()

                && (info.isDownShelves()
                || (checkServiceResult != null && !checkServiceResult.isSupportBToCService())
                || TextUtils.isEmpty(info.getGoodsId()))) {
            binding.btnAddCart.setEnabled(false);
        } else {
            // A purchase limit of exactly "0" on goods that are neither sold out nor off shelf
            // shows the limit-reached label. For example, limit "0" disables the button, while
            // limit "2" or an empty limit falls through to the sell-out check.
            boolean tipsFlag = !TextUtils.isEmpty(info.getPurchaseLimit())
                    && "0".equals(info.getPurchaseLimit())
                    && !info.isSellOutOrDownShelves();
            if (tipsFlag) {
                binding.btnAddCart.setEnabled(false);
                binding.btnAddCart.setText("购买已达上限");
            } else {
                // Both calls use the same test, so the button is disabled exactly when the label
                // reads sold out.
                binding.btnAddCart.setEnabled(!FruitGoodBizHandler.isRealSellOut(info));
                binding.btnAddCart.setText(FruitGoodBizHandler.isRealSellOut(info)
                        ? "今日已售罄" : "加入购物车");
            }
        }
    }

    /**
     * 展示购物车数量
     */
    public void showCartNumber(int cartCount) {
        // INVISIBLE keeps the badge's space in the layout, and a count of zero or below hides it.
        binding.tvCartNumber.setVisibility(cartCount > 0 ? View.VISIBLE : View.INVISIBLE);
        // Counts above 99 collapse to "99+": 100 shows "99+", and 7 shows "7".
        binding.tvCartNumber.setText(cartCount > 99 ? "99+" : "" + cartCount);
    }

    @Override
    public void onShopCartChange(CartActionType actionType, ShoppingCartListEntity data) {
        // Ignores the action type and payload and rereads the total count from the manager.
        showCartNumber(ShopCartManager.getInstance().getCartProCount());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only while attached and removed on detach. The badge is
        // refreshed at once because changes made while detached were not delivered.
        ShopCartManager.addListener(this);
        showCartNumber(ShopCartManager.getInstance().getCartProCount());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ShopCartManager.removeListener(this);
    }
}
