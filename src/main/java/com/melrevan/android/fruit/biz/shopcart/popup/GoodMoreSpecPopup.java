/*
 * Bottom sheet that lets the user pick a spec and a count for a good before a cart action. The
 * constructor resolves which good to show and records sensor properties. initPopupContent binds
 * the layout and then builds a spec layout, choosing the multi-spec variant or the single-list one
 * from the good. The chosen layout calls back into commitSelected, which copies the count onto the
 * picked good and hands it to the subclass through applySelection. While shown, the popup listens
 * to the cart manager and closes itself on most cart results.
 */
package com.melrevan.android.fruit.biz.shopcart.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPopupGoodMoreSpecBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.ShopCartUtils;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.framework.CartCodeUtils;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;

import java.util.List;
import java.util.Map;

/**
 * 加购商品规格选择弹窗：多规格商品使用 MultiSpecMixExtLayout，其余使用 GoodsMoreSpecExtLayout
 */
public abstract class GoodMoreSpecPopup extends BottomPopupView implements ShopCartChangeListener {
    private static final String TAG = GoodMoreSpecPopup.class.getSimpleName();

    private FbPopupGoodMoreSpecBinding binding;
    protected SpecPopupLayoutBase specLayout;
    protected DmFruitGoodBean goodBean;
    protected boolean inShoppingCart;
    protected SensorPageValue sensorPageValue;

    public GoodMoreSpecPopup(Context context, DmFruitGoodBean goodBean, SensorPageValue sensorPageValue, View targetView) {
        super(context);
        // Resolution must happen before the sensor properties below, because they read
        // this.goodBean.
        this.goodBean = resolveGoodBean(goodBean, sensorPageValue);
        this.inShoppingCart = sensorPageValue == SensorPageValue.SHOPPING_CART;
        this.sensorPageValue = sensorPageValue;
        if (null != sensorPageValue) {
            Map<String, Object> sensorsProperties = FruitGoodBizHandler.configSensorsGoodsBase(SensorParams.createOrGetEmpty(targetView), this.goodBean);
            sensorsProperties.put("element_code", sensorPageValue.getEventCode());
            sensorsProperties.put("element_name", sensorPageValue.getEventName());
        }
        // Passes the popup itself as the view, so screen properties are gathered for this popup.
        this.trackScreenView(this);
    }

    @TrackAppViewScreen(
            value = @ScreenElement(screenCode = "2120", screenName = "加购选规格弹窗"),
            city = @CityType(1)
    )
    private void trackScreenView(View targetView) {
        if (null != sensorPageValue) {
            Map<String, Object> sensorsProperties = FruitGoodBizHandler.configSensorsGoodsBase(SensorParams.createOrGetEmpty(targetView), goodBean);
            sensorsProperties.put("referrer", sensorPageValue.getReferrer());
        }
    }

    private DmFruitGoodBean resolveGoodBean(DmFruitGoodBean dmFruitGoodBean, SensorPageValue sensorPageValue) {
        DmFruitGoodBean goodBean = ShopCartUtils.findChoiceGoodInGoodsMorePopup(dmFruitGoodBean);
        // Only when opened from the cart: each spec entry whose goodsSn matches the resolved good
        // receives that good's selected service list, so the matching spec starts with the
        // services already chosen.
        if (sensorPageValue == SensorPageValue.SHOPPING_CART) {
            List<DmFruitGoodBean> specGoods = goodBean.getSpecificationGoodsList();
            for (DmFruitGoodBean itemGoodBean : specGoods) {
                if (TextUtils.equals(itemGoodBean.getGoodsSn(), goodBean.getGoodsSn())) {
                    itemGoodBean.setSelectSpecsServiceList(goodBean.getSelectSpecsServiceList());
                }
            }
        }
        return goodBean;
    }

    @Override
    protected final int getImplLayoutId() {
        return R.layout.fb_popup_good_more_spec;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The binding must be set before createLayout, which inflates into binding.flSpecContent;
        // reversing these lines would hit a null binding.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setGoodMoreSpecPopup(this);
        specLayout = createLayout();
    }

    @Override
    protected int getPopupHeight() {
        // Fixed at 70 percent of screen height, truncated; for example, a 2340 px screen gives
        // 1638 px.
        return (int) (AppContextHolder.INSTANCE.getScreenHeight() * 0.7);
    }

    protected SpecPopupLayoutBase createLayout() {
        // Both anonymous layouts route their commit button to commitSelected and forward selection
        // changes to onGoodChanged after the base handling runs.
        if (goodBean.isMultiSpecGoods()) {
            return new MultiSpecMixExtLayout(binding.flSpecContent, sensorPageValue, goodBean) {
                @Override
                public void commitSelect(View view) {
                    GoodMoreSpecPopup.this.commitSelected(view);
                }

                @Override
                protected void onSelectGoodChanged(DmFruitGoodBean goodBean) {
                    super.onSelectGoodChanged(goodBean);
                    onGoodChanged(goodBean);
                }
            };
        } else {
            return new GoodsMoreSpecExtLayout(binding.flSpecContent, sensorPageValue, goodBean) {
                @Override
                public void commitSelect(View view) {
                    GoodMoreSpecPopup.this.commitSelected(view);
                }
                @Override
                protected void onSelectGoodChanged(DmFruitGoodBean goodBean) {
                    super.onSelectGoodChanged(goodBean);
                    onGoodChanged(goodBean);
                }
            };
        }
    }

    /**
     * Hook for subclasses, called each time the user switches to another spec good; does nothing
     * by default.
     */
    protected void onGoodChanged(DmFruitGoodBean goodBean) {
    }

    @AppClickEvent(
            eventCode = "212000001", eventName = "确定",
            screenCode = "2120", screenName = "/",
            city = @CityType(1)
    )
    private void commitSelected(View view) {
        DmFruitGoodBean goodBean = specLayout.getSelectDmFruitGoodBean();
        int skuCount = specLayout.getSelectCount();
        DmGoodBaseBean.DmService selectService = getCurrSelectService();
        // The count is written onto the selected good itself, so the bean passed on carries the
        // chosen quantity; applySelection is still called when the good is null.
        if (null != goodBean) {
            goodBean.setCount(skuCount);
        }
        applySelection(view, goodBean, selectService);
        // Tracking is skipped when no good is selected or no sensor page value was given.
        if (null != goodBean && null != sensorPageValue) {
            Map<String, Object> sensorsProperties = FruitGoodBizHandler.configSensorsGoodsData(SensorParams.createOrGetEmpty(view), goodBean, selectService);
            sensorsProperties.put("referrer", sensorPageValue.getReferrer());
        }
    }

    public final void closePage(View v) {
        dismiss();
    }

    protected abstract void applySelection(View view, DmFruitGoodBean dmFruitGoodBean, DmGoodBaseBean.DmService selectService);

    protected final ImageView getGoodCoverPicImage() {
        return specLayout.getGoodCoverPicImage();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Registered only while visible and removed in onDismiss, so a dismissed popup gets no
        // further cart callbacks.
        ShopCartManager.addListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        ShopCartManager.removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionType action, ShoppingCartListEntity listEntity) {
        // Sync updates leave the popup open; every other successful cart action closes it.
        if (CartActionType.SYNCINFO == action) {
            return;
        }
        dismiss();
    }

    @Override
    public void onShopCartFail(CartActionType action, int error) {
        // Stays open only for a sale-out error when opened from the cart; any other failure closes
        // the popup.
        if (CartCodeUtils.isGoodSaleOutCode(error) && inShoppingCart) {
            return;
        }
        dismiss();
    }

    public final DmGoodBaseBean.DmService getCurrSelectService() {
        // Delegates to the spec layout, so it can only be used after initPopupContent has created
        // that layout.
        return specLayout.getCurrSelectService();
    }

}
