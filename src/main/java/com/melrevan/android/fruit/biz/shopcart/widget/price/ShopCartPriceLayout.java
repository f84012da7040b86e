/*
 * Chooses which price a shopping-cart item shows. showPrice casts the good to the cart bean and
 * hides the heart, line and member price views. It then calls one base-class helper to show the
 * special price, the heart and line prices, or the member price. A special price gives way to the
 * other two once the cart count passes the item's limit. Heart prices go only to logged-in users
 * who are not normal VIPs, and only when the good has a heart price.
 */
package com.melrevan.android.fruit.biz.shopcart.widget.price;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShopCartPriceHBinding;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.text.RTextView;

/**
 * 购物车内自己的好价展示逻辑
 */

public class ShopCartPriceLayout extends BaseGoodPriceBizHandler<FbLayoutShopCartPriceHBinding> {

    public ShopCartPriceLayout(Context context) {
        super(context);
    }

    public ShopCartPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_shop_cart_price_h;
    }

    @Override
    public void showPrice(DmFruitGoodBean goodBean) {
        // Throws ClassCastException unless the caller passes a ShopCartGoodBean.
        ShopCartGoodBean cartGoodBean = (ShopCartGoodBean) goodBean;
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        // All three views start hidden so only the helper called below decides what reappears, and
        // views shown by an earlier call don't linger.
        getHeartPriceTv().setVisibility(GONE);
        getLinePriceTv().setVisibility(GONE);
        getMemberPriceTv().setVisibility(GONE);
        UserService userService = ServiceLocator.service(UserService.class);
        if (FruitGoodBizHandler.isEnableSpecialPrice(cartGoodBean)) {
            //特价商品处理
            int count = CartDataStore.getInstance().findCount(cartGoodBean, false);
            //超出限购份数,改为会员价
            boolean show = !TextUtils.isEmpty(cartGoodBean.getEffectGoodsNumber())
                    && !"0".equals(cartGoodBean.getEffectGoodsNumber())
                    && count - PriceUtils.parseInt(cartGoodBean.getEffectGoodsNumber()) > 0;
            // show is true only when a limit is set (not empty and not "0") and the cart count
            // exceeds it. With a limit of "2" and a count of 3, 3 - 2 = 1 > 0, so over-limit
            // pricing applies; a count of 2 gives 0 and keeps the special price.
            if (show) {
                // Logged-in users who are not normal VIPs get the heart and line prices if a heart
                // price exists; everyone else gets the member price.
                if (userService.isUserLogin() && !userService.isUserNormalVip() &&
                        !TextUtils.isEmpty(cartGoodBean.getHeartPrice())) {
                    showHeartAndLinePrice(cartGoodBean);
                } else {
                    showMemberPrice(cartGoodBean.getMemberPrice());
                }
            } else {
                showSpecialPrice(cartGoodBean);
            }
        } else {
            // Goods without an enabled special price go through the same heart-or-member choice as
            // the over-limit case.
            if (userService.isUserLogin() && !userService.isUserNormalVip() &&
                    !TextUtils.isEmpty(cartGoodBean.getHeartPrice())) {
                showHeartAndLinePrice(cartGoodBean);
            } else {
                showMemberPrice(cartGoodBean.getMemberPrice());
            }
        }
    }

    @Override
    protected RTextView getLinePriceTv() {
        return binding.linePriceTv;
    }

    @Override
    protected BaseHeartPriceLayout getHeartPriceTv() {
        return binding.heartPriceLayout;
    }

    @Override
    protected RTextView getMemberPriceTv() {
        return binding.memberPriceTv;
    }
}
