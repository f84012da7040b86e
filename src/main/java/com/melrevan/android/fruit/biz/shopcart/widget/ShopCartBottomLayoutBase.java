/*
 * Bottom bar view for the cart that shows the selected goods' total, a freight hint, a discount
 * line and a price-detail popup, and decides whether checkout may proceed. While attached to a
 * window it is registered with ShopCartManager, so every cart change re-runs showCartInfo.
 * showCartInfo reads CartManager's selected-goods summary. settleAccounts checks, in order, login,
 * at least one selected valid good, the in-time start amount and a located address before it opens
 * order confirmation.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPShopLayoutShopcartBottomBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup;
import com.melrevan.android.fruit.biz.shopcart.InTimeGroupSummary;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.manager.CartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.store.CartValidGoodsStore;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.fruit.biz.shopcart.freight.CityFreightBean;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.android.fruit.project.confirm.order.FruitConfirmOrderActivity;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartBottomLayoutBase extends RelativeLayout implements ShopCartChangeListener {
    private FbPShopLayoutShopcartBottomBinding binding;
    /**
     * Last popup opened from the price-detail label, kept so that a second tap closes it instead
     * of stacking a new one.
     */
    private ShopCartPriceDetailPopup priceDetailPopup;

    public ShopCartBottomLayoutBase(Context context) {
        this(context, null);
    }

    public ShopCartBottomLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this RelativeLayout
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_shop_layout_shopcart_bottom, this, true);
        // Hands this instance to the layout's binding variable, so the layout's expressions can
        // reach this view's public methods.
        binding.setShopCartBottomLayout(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and removal in onDetachedFromWindow must stay paired, or a detached
        // bar would keep receiving cart changes and stay referenced by the manager.
        ShopCartManager.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ShopCartManager.removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionType cartActionType, ShoppingCartListEntity latestEntity) {
        // The action type and entity are ignored; the bar is always redrawn from CartManager's
        // current summary.
        showCartInfo();
    }

    public void settleAccounts(View view) {
        UserService userService = ServiceLocator.service(UserService.class);
        // A logged-out user only gets the login check, and none of the cart rules below run.
        if (!userService.isUserLogin()) {
            userService.checkLogin(getContext());
            return;
        }

        //判断是否有选中商品
        List<ShopCartGoodBean> goodList = CartValidGoodsStore.getInstance().queryValidGoodList();

        // Only emptiness of this list is used, so checkout needs at least one valid good that the
        // current filter accepts.
        List<DmFruitGoodBean> validList = new ArrayList<>(); //手动勾选的商品
        for (DmFruitGoodBean item : goodList) {
            GoodFilter<DmFruitGoodBean> goodSelectFliter = ShopCartManager.getFilter();
            if (goodSelectFliter.doFilter(item)) {
                validList.add(item);
            }
        }

        if (validList.isEmpty()) {
            AppToast.I.shortToast("请重新选择有效商品");
            return;
        }

        InTimeGroupSummary infoCart = CartManager.getSelectedGoodInfoCart();
        CityFreightBean.FreightRule rule = FreightManager.getCurrInTimeFreightRule();
        // The packaging fee counts toward the in-time amount, so goods plus boxes are compared
        // with the start threshold.
        double inTimeTotalPrice = infoCart.getInTimeTotalPrice() + infoCart.getBoxPrice();  //计算包装费
        // Blocks only a mixed order with both national (B2C) and in-time goods whose in-time
        // amount is below the rule's start. An unparseable start amount becomes 0.0 and never
        // blocks. Example: start "39", in-time 30 plus box 2 gives 32, so the toast reports the 7
        // still missing.
        if (infoCart.getB2cTotalPrice() > 0 && inTimeTotalPrice > 0 && rule != null && inTimeTotalPrice < NumberUtils.Standard.parseDouble(rule.getAmountStart(), 0.0D)) {
            double startAmount = NumberUtils.Standard.parseDouble(rule.getAmountStart(), 0.0D);
            AppToast.I.shortToast(String.format("及时达商品还差%s元起送，请再选购及时达商品或单独全国送商品下单", NumberUtils.Amount.parse(startAmount - inTimeTotalPrice)));
            return;
        }

        LocationAddress address = CityStatusManager.getFruitBizCityStatus().getCityCheckAddress();
        // An address counts only when it exists and is not the default longitude/latitude.
        boolean locationAddress = address != null && !address.isDefaultLonLat();
        if (!locationAddress) {
            AlertDialogManager dialogManager = new AlertDialogManager();
            // Only the right button has a handler here, and it opens store selection so the user
            // can pick an address.
            dialogManager.showAlert(getContext(), "您当前未选地址，无法下单", "知道了", "手动选择地址").setRightClick(dialogView -> {
                FreshRouterHelper.get().startFruitSelectStoresActivity(getContext());
            });
        } else {
            // Order confirmation is started from the callback given to the compliance check, not
            // directly.
            ComplianceConfig.checkShowInternetShoppingPopup(() -> {
                FruitConfirmOrderActivity.start(getContext());
            });
        }
    }

    public void showCartInfo() {
        InTimeGroupSummary summary = CartManager.getSelectedGoodInfoCart();
        // The shown total uses getTotalPrice, which may differ from the in-time amount used for
        // the freight hint below.
        binding.tvTotalPrice.setText(String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(summary.getTotalPrice())));
        // A float joined with "" yields text such as "32.0", which is the form the freight hint
        // lookup receives.
        final float bottomBarPayAmount = summary.getInTimeTotalPrice() + summary.getBoxPrice();
        // With nothing selected, the freight hint, discount and detail label are all hidden.
        if (summary.isEmptySelect()) {
            binding.tvFreightHint.setVisibility(GONE);
            binding.tvDiscount.setVisibility(GONE);
            binding.tvPriceDetail.setVisibility(GONE);
        } else {
            String hint = FreightManager.getCartBottomPayFreightHint(bottomBarPayAmount + "");
            // Same sum as bottomBarPayAmount; when it is 0, as with only national goods selected,
            // the computed hint is discarded and free delivery is shown.
            if (summary.getInTimeTotalPrice() + summary.getBoxPrice() > 0) {
                //有及时达商品才去展示运费描述
                binding.tvFreightHint.setText(hint);
            } else {
                binding.tvFreightHint.setText("免配送费");
            }
            binding.tvFreightHint.setVisibility(VISIBLE);
            binding.tvDiscount.setText(String.format("已减¥%s", PriceUtils.parseStringPriceWithTwoDecimals(summary.getFavourablePrice())));
            // The discount text is always updated but shown only when special prices take effect.
            binding.tvDiscount.setVisibility(summary.isSpecialPriceCountEffect() ? VISIBLE : GONE);
            // Detail is offered when there is a packaging fee or a special-price effect, the two
            // things the popup can break down.
            binding.tvPriceDetail.setVisibility(summary.getBoxPrice() > 0 || summary.isSpecialPriceCountEffect() ? VISIBLE : GONE);
            // The listener is replaced on every refresh, so the popup is always built with the
            // summary from the latest showCartInfo call.
            binding.tvPriceDetail.setOnClickListener(new OnClickListener() {
                @Override
                @AppClickEvent(
                        screenName = "购物车",
                        screenCode = "2300",
                        eventName = "优惠明细",
                        eventCode = "230000017",
                        city = @CityType(1))
                public void onClick(View v) {
                    if (priceDetailPopup != null && priceDetailPopup.isShow()) {
                        priceDetailPopup.dismiss();
                        return;
                    }
                    // The popup is anchored to this bar's root view.
                    new XPopup.Builder(getContext())
                            .atView(binding.getRoot())
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView popupView) {
                                    super.onShow(popupView);
                                    // The arrow points down while the popup is open and goes back
                                    // up in onDismiss.
                                    Drawable drawable = AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_pink_arrow_down);
                                    binding.tvPriceDetail.setIconPressed(drawable).setIconPressed(drawable);
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    Drawable drawable = AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_pink_arrow_up);
                                    binding.tvPriceDetail.setIconPressed(drawable).setIconPressed(drawable);
                                }
                            })
                            .asCustom(priceDetailPopup = new ShopCartPriceDetailPopup(getContext(), summary))
                            .show();
                }
            });
        }
    }
}
