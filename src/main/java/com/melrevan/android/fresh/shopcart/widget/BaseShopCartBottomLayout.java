/*
 * Shows the cart's bottom bar: a freight tip for selected goods, the total price, the discount
 * amount and the settle button. It refreshes from CartCounter on each cart change while it is
 * attached and registered with the listener hub. The public methods taking a View act as click
 * handlers. One opens a popup that splits the total into goods price, discount and payable amount.
 * The other checks login and the delivery address before opening order confirmation.
 */
package com.melrevan.android.fresh.shopcart.widget;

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
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.CartListenerHub;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartChangeListener;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.ShopCartBottomBinding;
import com.melrevan.android.vegetables.biz.databinding.PriceDetailBinding;

/**
 * @description: 购物车底部－底层
 */
public class BaseShopCartBottomLayout extends RelativeLayout implements CartChangeListener {
    private final ShopCartBottomBinding binding;

    public BaseShopCartBottomLayout(Context context) {
        this(context, null);
    }

    public BaseShopCartBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater
                .from(context), R.layout.gpf_p_shop_layout_shopcart_bottom, this, true);
        // Hands this view to the layout's binding variable, so layout expressions can reach its
        // public View-taking handlers.
        binding.setBaseShopCartBottomLayout(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing here calls showCartInfo on attach, so the bar keeps its prior content until the
        // next cart change or a direct showCartInfo call.
        CartListenerHub.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CartListenerHub.removeListener(this);
    }

    public final void showActivityReducePrice(View view) {
        // The popup is anchored to the price area and closes on back press or an outside touch.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .atView(binding.layoutPrice)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // The detail toggle shows a down arrow while the popup is open and an up
                        // arrow after it closes.
                        Drawable pinkArrowDown = AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_pink_arrow_down);
                        binding.tvReduceDetail.setIconPressed(pinkArrowDown).setIconPressed(pinkArrowDown);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        Drawable pinkArrowUp = AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_pink_arrow_up);
                        binding.tvReduceDetail.setIconPressed(pinkArrowUp).setIconPressed(pinkArrowUp);

                    }
                }).asCustom(new PartShadowPopupView(getContext()) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.gpf_popup_shopcart_price_detail;
            }

            @Override
            protected void initPopupContent() {
                super.initPopupContent();
                // This local binding belongs to the popup's own layout and shadows the bar's
                // binding field.
                PriceDetailBinding binding = DataBindingUtil.bind(getPopupImplView());
                // The pre-discount price is rebuilt as discount plus payable total, with
                // unparseable strings counted as 0. For example, discount "5" and total "20.5"
                // give 25.5 on the goods line.
                double oldPrice = PriceUtils.parseDouble(CartCounter.getSpecialDisCountPrice(), 0)
                        + PriceUtils.parseDouble(CartCounter.getTotalPrice(), 0);
                binding.tvGoodsPrice.setText(String.format("+¥%s", PriceUtils.parsePriceStringWithTwoDecimals(oldPrice)));
                binding.tvReducePrice.setText(String.format("-¥%s", PriceUtils.parsePriceStringWithTwoDecimals(CartCounter.getSpecialDisCountPrice())));
                binding.tvTotalPrice.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(CartCounter.getTotalPrice())));
                binding.ivClose.setOnClickListener(view -> this.dismiss());
            }
        }).show();
    }

    /**
     * 点击结算按钮跳转到订单确认页面
     *
     * @param view
     */
    public void jumpSettle(View view) {
        UserService userService = ServiceLocator.service(UserService.class);
        // Stops here whenever checkLogin reports the user is not logged in.
        if (!userService.checkLogin(getContext())) return;

        LocationAddress locationAddressPointBean = CityStatusManager.getFreshBizCityStatus().getCityCheckAddress();
        // A missing checked address, or one still at default coordinates, blocks ordering; the
        // dialog's right button opens store selection instead.
        if (locationAddressPointBean == null || locationAddressPointBean.isDefaultLonLat()) {//判断地址是否选中
            new AlertDialogManager().showAlert(getContext(), "您当前未选地址，无法下单", "知道了", "手动选择地址")
                    .setRightClick(v -> FreshRouterHelper.get().startFreshSelectStoresActivity(getContext()));
        } else {
            IntentRouter intentRouter = ServiceLocator.service(IntentRouter.class);
            intentRouter.jumpConfirmOrderActivity(getContext());
        }
    }


    @Override
    public void onShopCartChange(CartActionEnum cartAction, ShoppingCartEntity data) {
        showCartInfo();
    }

    //底部购物车信息展示
    public void showCartInfo() {
        // The selected count decides both the freight tip and the settle button: with nothing
        // selected the tip is hidden and settling is disabled.
        int countSelected = CartCounter.findCountSelected();
        if (countSelected > 0) {
            binding.tvFreightTip.setVisibility(View.VISIBLE);
            binding.tvFreightTip.setText(CartCounter.isFreeFreight() ? "免基础配送费" : "不含配送费");
        } else {
            binding.tvFreightTip.setVisibility(View.GONE);
        }
        binding.tvTotalAmount.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(CartCounter.getTotalPrice())));
        binding.btnSettle.setEnabled(countSelected > 0);
        // Parsed with default 0, so a missing or unparseable discount hides both the reduced-price
        // text and the detail toggle.
        double disCountPrice = PriceUtils.parseDouble(CartCounter.getSpecialDisCountPrice(), 0);
        if (disCountPrice > 0) {
            // The text is only rewritten when there is a discount; with none the view is hidden,
            // so stale text is never visible.
            binding.tvReducedPrice.setText(String.format("已减¥%s", PriceUtils.parsePriceStringWithTwoDecimals(disCountPrice)));
        }
        binding.tvReducedPrice.setVisibility(disCountPrice > 0 ? View.VISIBLE : View.GONE);
        binding.tvReduceDetail.setVisibility(disCountPrice > 0 ? View.VISIBLE : View.GONE);
    }


}
