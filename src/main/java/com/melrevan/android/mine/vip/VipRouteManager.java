/*
 * Maps each VIP page type to the action taken when its prompt is tapped, using one static map
 * built at class load and only read through getRoute. Most routes hand the VipInfo's openType and
 * openValue to IntentRouter and do nothing when VipInfo is null. The shop cart route instead falls
 * back to the AccountService web page, and the order detail route always opens that page without
 * reading VipInfo.
 */
package com.melrevan.android.mine.vip;

import android.content.Context;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.mine.api.widget.vip.VipPageType;
import com.melrevan.android.mine.vip.entity.VipInfo;
import com.melrevan.android.service.AccountService;
import com.melrevan.android.router.IntentRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 按页面类型分发会员提示的点击跳转
 */
public class VipRouteManager {
    /**
     * Eager single instance; the private constructor keeps callers on getSingleton, though all
     * state sits in static fields.
     */
    private static VipRouteManager singleton = new VipRouteManager();

    /**
     * Double-brace initialization fills an anonymous HashMap subclass with seven routes; the map
     * is private and only read afterwards.
     */
    private static Map<String, VipRoute> routes = new HashMap<String, VipRoute>(6) {{
        put(VipPageType.SHOP_CART, new ShopCartRoute());
        put(VipPageType.GOODS_DETAIL, new GoodsDetailRoute());
        put(VipPageType.ORDER_DETAIL, new OrderDetailRoute());
        put(VipPageType.CONFIRM_ORDER, new ConfirmOrderRoute());
        put(VipPageType.PAY_SUCCESS, new PaySuccessRoute());
        put(VipPageType.MINE, new MineRoute());
        put(VipPageType.USER_CODE, new UserCodeRoute());
    }};

    public static VipRouteManager getSingleton() {
        return singleton;
    }

    private VipRouteManager() { }

    /**
     * Returns null for a page type with no entry, null included, and the caller then skips
     * routing.
     */
    public VipRoute getRoute(String pageType) {
        return routes.get(pageType);
    }

    /**
     * 点击会员提示后的跳转
     */
    interface VipRoute {
        /**
         * vipInfo is null when no load has succeeded, so every implementation must accept a null
         * value.
         */
        void route(Context context, VipInfo vipInfo);
    }

    private static class ShopCartRoute implements VipRoute {

        @Override
        public void route(Context context, VipInfo vipInfo) {
            // With tip data, the tap follows its open type and value; without it, the shop cart
            // still opens the web page, tagged with a page label.
            if (vipInfo != null) {
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(context,
                    vipInfo.getOpenType(), vipInfo.getOpenValue(), "", null);
            } else {
                ServiceLocator.service(AccountService.class).jumpToHeartEnjoyWeb(context, "购物车");
            }
        }
    }

    private static class GoodsDetailRoute implements VipRoute {

        @Override
        public void route(Context context, VipInfo vipInfo) {
            if (vipInfo != null) {
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(context,
                    vipInfo.getOpenType(), vipInfo.getOpenValue(), "", null);
            }
        }
    }

    private static class OrderDetailRoute implements VipRoute {

        @Override
        public void route(Context context, VipInfo vipInfo) {
            // Ignores vipInfo, so this route also works for the order detail prompt that is built
            // without a request.
            ServiceLocator.service(AccountService.class).jumpToHeartEnjoyWeb(context, "订单详情页");
        }
    }

    private static class ConfirmOrderRoute implements VipRoute {

        @Override
        public void route(Context context, VipInfo vipInfo) {
            // Like the goods detail route, a tap with no loaded tip does nothing here.
            if (vipInfo != null) {
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(context,
                    vipInfo.getOpenType(), vipInfo.getOpenValue(), "", null);
            }
        }
    }

    private static class PaySuccessRoute implements VipRoute {

        @Override
        public void route(Context context, VipInfo vipInfo) {
            if (vipInfo != null) {
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(context,
                    vipInfo.getOpenType(), vipInfo.getOpenValue(), "", null);
            }
        }
    }

    private static class MineRoute implements VipRoute {
        @Override
        public void route(Context context, VipInfo vipInfo) {
            if (vipInfo != null) {
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(context,
                    vipInfo.getOpenType(), vipInfo.getOpenValue(), "", null);
            }
        }
    }

    private static class UserCodeRoute implements VipRoute {
        @Override
        public void route(Context context, VipInfo vipInfo) {
            // Same pattern as the other IntentRouter routes: a null vipInfo makes the tap do
            // nothing beyond the page listener.
            if (vipInfo != null) {
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(context,
                    vipInfo.getOpenType(), vipInfo.getOpenValue(), "", null);
            }
        }
    }
}
