/*
 * Chooses which price a cart good shows in this layout: the activity price, the member price, or
 * the heart price with a line price. showDmFreshPrice first hides the line, member and heart
 * views. It then picks one branch from three things: whether the special price is enabled, the
 * cart count against the activity limit, and the user's login and VIP state.
 */
package com.melrevan.android.fresh.shopcart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPShopCartGoodPriceUiBinding;

/**
 * 次日达购物车的 价格显示, 换了个布局, 还有限时活动价的显示
 *
 */
public class ShopCartGoodPriceUI extends BaseGoodPriceHandler<GpfPShopCartGoodPriceUiBinding> {
    public ShopCartGoodPriceUI(Context context) {
        super(context);
    }

    public ShopCartGoodPriceUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_shop_cart_good_price_ui;
    }

    @Override
    public RTextView getMemberPriceView() {
        return binding.tvMemberPrice;
    }

    @Override
    public BaseHeartPriceLayout getVipPriceView() {
        return binding.heartPriceLayout;
    }

    @Override
    public RTextView getLinePriceView() {
        return binding.tvLinePrice;
    }

    @Override
    public RTextView getVipPriceOnlyView() {
        // Returns a new detached view on every call, so nothing set on it appears in this layout.
        return new RTextView(getContext());
    }

    @Override
    public void showDmFreshPrice(DmFreshGoodBean bean) {
        // The cast requires that every bean passed here is a ShopCartGoodBean; any other type
        // throws ClassCastException.
        ShopCartGoodBean goodBean = (ShopCartGoodBean) bean;
        //确保划线价不显示 会员价不显示
        getLinePriceView().setVisibility(View.GONE);
        getMemberPriceView().setVisibility(View.GONE);
        getVipPriceView().setVisibility(View.GONE);

        UserService userService = ServiceLocator.service(UserService.class);
        if (FreshGoodBizHandler.isEnableSpecialPrice(goodBean)) {
            // 未超出活动限购数量时展示活动价
            int goodsCount = CartCounter.findCount(goodBean);
            // The activity price applies when the limit is empty or "0", or when the cart count
            // does not exceed the limit. For example, limit 3 with 2 in the cart gives 2 - 3 = -1,
            // which keeps the activity price, while 5 in the cart gives 2 and falls through.
            boolean isWithActivityNumber = (TextUtils.isEmpty(goodBean.getEffectGoodsNumber()) || TextUtils.equals("0", goodBean.getEffectGoodsNumber()))
                    || (goodsCount - PriceUtils.parseInt(goodBean.getEffectGoodsNumber())) <= 0;

            if (isWithActivityNumber) {
                showActivityPrice(bean);
            } else if (!userService.isUserLogin()
                    || userService.isUserNormalVip()
                    || TextUtils.isEmpty(bean.getHeartPrice())) {
                // Past the limit, the same rule applies as for goods without a special price:
                // member price when the user is logged out, is a normal VIP, or the good has no
                // heart price, and otherwise the heart price with a line price.
                showMemberPrice(bean);
            } else {
                showHeartPriceWithLinePrice(bean);
            }
        } else if (!userService.isUserLogin()
                || userService.isUserNormalVip()
                || TextUtils.isEmpty(goodBean.getHeartPrice())) {
            showMemberPrice(goodBean);
        } else {
            showHeartPriceWithLinePrice(goodBean);
        }
    }
}
