/*
 * Dispatches openType codes to pages through static methods only, with no state. The BannerContent
 * and four-argument entries feed the five-argument switch. The push entry first opens a detail
 * page for order messages that carry a number, and sends everything else to the same switch. In
 * that switch, the source chooses between fresh and regular pages, gated pages run through login,
 * and link types go to RouteBridge.parseRouteUrl. Promotions and the mini-program case build a
 * parameter map for RouteBridge.createUrlByProtocolAndJump.
 */
package com.melrevan.buy.proxybridge.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.fresh.composite.FreshCompositeActivity;
import com.melrevan.android.fresh.search.FreshSearchMainActivity;
import com.melrevan.android.fresh.shopcart.FreshShopCartActivity;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruitbiz.composite.FruitCompositeActivity;
import com.melrevan.android.fruitbiz.search.SearchMainActivity;
import com.melrevan.android.good.api.bean.WxMiniProgram;
import com.melrevan.android.mine.feedback.FeedbackActivity;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.service.AccountService;
import com.melrevan.android.store.address.ui.address.ReceiveAddressListActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.comment.MyOrderCommentListActivity;
import com.melrevan.buy.ui.receipt.OpenReceiptHistoryActivity;
import com.melrevan.buy.ui.receipt.ReceiptServiceActivity;
import com.melrevan.buy.ui.receipt.RechargeOrderListActivity;
import com.melrevan.buy.ui.setting.CustomerServiceHelpActivity;
import com.melrevan.buy.ui.setting.UserMoreActivity;
import com.melrevan.buy.ui.user.coupon.CouponActivity;
import com.melrevan.buy.ui.user.fruitGrain.view.MyMemberActivity;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;
import com.melrevan.vip.ui.good.composite.VipCompositeActivityDetailActivity;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;
import com.melrevan.android.orderdetail.OrderDetailPageLauncherManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 运营位（Banner、推送、我的页服务入口）按 openType/openValue 打开页面。
 * source 为 "superVip" 时打开次日达的页面；需要登录的页面先校验登录。
 */
public final class BusinessRouter {
    private static final String TAG = "BusinessRouter";
    /**
     * Compared with equals, so case matters: "SuperVip" does not count as the super-VIP source.
     */
    public static final String SOURCE_SUPER_VIP = "superVip";

    private BusinessRouter() {
    }

    public static void parseIntentByOpenType(BannerContent content, Context context) {
        // A null banner is ignored; otherwise its open type, value, source and mini-program go to
        // the main switch.
        if (content == null) {
            return;
        }
        parseIntentByOpenType(context, content.getOpenType(), content.getOpenValue(), content.getSource(), content.getWxMiniProgram());
    }

    public static void parseIntentByOpenType(Context context, String openType, String openValue, String source) {
        // With a null program, openType "46" sends an empty parameter map.
        parseIntentByOpenType(context, openType, openValue, source, null);
    }

    /**
     * 推送点击：订单类消息（28 线上订单、29 门店订单）带订单号时直接打开该订单详情，其余按 openType 打开。
     * mgOrderType 为订单类型，orderDetail 为推送附带的订单信息，from 为来源说明。
     */
    public static void parseIntentByOpenType(final Context context, String openType, final String openValue, final String mgOrderType,
                                             final String source, Object orderDetail, String from) {
        // The shortcut needs a context, a non-empty openValue and type 28 or 29. For example, 28
        // with an empty openValue falls through to the main switch, which opens an order list
        // instead of a detail.
        if (context != null && !TextUtils.isEmpty(openValue) && ("28".equals(openType) || "29".equals(openType))) {
            Logger2.info(TAG, "push order " + openType + " " + openValue + " from " + from);
            // Type 29 always opens the store order detail, whatever the source; for 28 the source
            // chooses between the VIP detail and the launcher with mgOrderType.
            if ("29".equals(openType)) {
                login(context, () -> OrderNavigator.get().startStoreOrderDetailActivity(context, openValue, false, 0));
            } else if (SOURCE_SUPER_VIP.equals(source)) {
                login(context, () -> VipAppOrderDetailActivity.actionStartWithExtra(context, true, openValue, 0));
            } else {
                login(context, () -> OrderDetailPageLauncherManager.launcher(openValue, mgOrderType));
            }
            // Returning here keeps the main switch from opening a second page for the same push.
            return;
        }
        parseIntentByOpenType(context, openType, openValue, source, null);
    }

    /**
     * 未知或为空的 openType：openValue 是链接时按链接打开，否则打开主界面。
     */
    public static void parseIntentByOpenType(final Context context, String openType, final String openValue, final String source,
                                             WxMiniProgram program) {
        // A null context returns before anything is logged.
        if (context == null) {
            return;
        }
        final boolean superVip = SOURCE_SUPER_VIP.equals(source);
        Logger2.info(TAG, "openType=" + openType + " openValue=" + openValue + " source=" + source);
        // Switching on a null String throws NullPointerException, so null is mapped to "", which
        // lands in the default case.
        switch (openType == null ? "" : openType) {
            case "-1":
                // 账号在其他设备登录：退出并回到登录页
                UserConfig.getInstance().onKicked(2);
                break;
            case "1":
                login(context, () -> RechargeActivity.actionStart(context));
                break;
            case "2":
                // Openings 2 and 10 differ only in the type letter passed to promotion; openValue
                // becomes the promotion ID.
                promotion(context, RouteBridge.PROMOTION_TYPE_A, openValue);
                break;
            case "10":
                promotion(context, RouteBridge.PROMOTION_TYPE_B, openValue);
                break;
            case "3":
                // For 3, 4, 19 and 20 the super-VIP source opens the fresh version of the page,
                // with openValue as the goods, keyword or activity.
                if (superVip) {
                    FreshCouponNavigator.get().startFreshGoodsDetailActivity(context, openValue, null);
                } else {
                    FreshCouponNavigator.get().startGoodsDetailsActivity(context, openValue, null);
                }
                break;
            case "4":
                if (superVip) {
                    FreshSearchMainActivity.start(context, openValue, ReferrerPageValue.NONE);
                } else {
                    SearchMainActivity.actionStartWithExtra(context, openValue, SensorPageValue.NONE);
                }
                break;
            case "17":
                // openValue is taken as a URL, so an empty one only logs a warning in
                // parseRouteUrl.
                RouteBridge.getInstance().parseRouteUrl(context, openValue, source);
                break;
            case "19":
                if (superVip) {
                    VipCompositeActivityDetailActivity.actionStartWithExtras(context, openValue);
                } else {
                    FruitCompositeActivity.actionStartWithExtrasForOutside(context, openValue);
                }
                break;
            case "20":
                if (superVip) {
                    FreshShopCartActivity.actionStart(context);
                } else {
                    FreshCouponNavigator.get().startShopCartActivity(context);
                }
                break;
            case "21":
            case "30":
                login(context, () -> CouponActivity.actionStartWithIndex(context, 0));
                break;
            case "22":
            case "23":
                login(context, () -> MyMemberActivity.actionStart(context));
                break;
            case "25":
                login(context, () -> ReceiveAddressListActivity.Companion.start(context));
                break;
            case "26":
                CustomerServiceHelpActivity.actionStart(context);
                break;
            case "27":
                UserMoreActivity.actionStart(context);
                break;
            case "28":
                // The list index depends on the source for 28 only; 29 and 32 pass fixed indices.
                login(context, () -> OrderNavigator.get().startOrderListActivity(context, superVip ? 1 : 0));
                break;
            case "29":
                login(context, () -> OrderNavigator.get().startOrderListActivity(context, 3));
                break;
            case "32":
                login(context, () -> OrderNavigator.get().startOrderListActivity(context, 0));
                break;
            case "33":
                login(context, () -> ConsumerDetailsActivity.actionStart(context));
                break;
            case "34":
                RouteBridge.getInstance().jumpToHeartEnjoyWeb(context, source);
                break;
            case "35":
            case "36":
            case "39":
            case "42":
            case "43":
                login(context, () -> OpenReceiptHistoryActivity.actionStart(context));
                break;
            case "38":
                login(context, () -> RechargeOrderListActivity.actionStart(context));
                break;
            case "40":
                login(context, () -> MyOrderCommentListActivity.actionStart(context));
                break;
            case "41":
                login(context, () -> context.startActivity(new Intent(context, FeedbackActivity.class)));
                break;
            case "44":
                login(context, () -> ReceiptServiceActivity.actionStart(context));
                break;
            case "45":
                // AccountService is looked up from ServiceLocator inside the task, so only once
                // the login check runs it.
                login(context, () -> ServiceLocator.service(AccountService.class).startMessageCenterActivity(context));
                break;
            case "46":
                // A null program leaves the map empty; otherwise its three fields are put in as
                // returned, and null values become empty in any URL built from them.
                Map<String, String> params = new HashMap<>();
                if (program != null) {
                    params.put("userName", program.getUserName());
                    params.put("path", program.getPath());
                    params.put("miniProgramType", program.getMiniProgramType());
                }
                RouteBridge.getInstance().createUrlByProtocolAndJump(context, "open_wxmini", params, source);
                break;
            default:
                if (!TextUtils.isEmpty(openValue) && (openValue.startsWith("http") || openValue.toLowerCase().startsWith("pagodabuy"))) {
                    RouteBridge.getInstance().parseRouteUrl(context, openValue, source);
                } else {
                    // Tab 0 keeps the super-VIP source; any other source, including null, becomes
                    // "app".
                    MainActivity.actionStartWithExtra(context, 0, superVip ? SOURCE_SUPER_VIP : "app");
                }
                break;
        }
    }

    /**
     * Every gated case goes through this one helper, and the task is handed to
     * UserConfig.checkLogin unchanged.
     */
    private static void login(Context context, Runnable task) {
        UserConfig.getInstance().checkLogin(context, task);
    }

    /**
     * Uses the overload with an empty source, so the banner's source is not passed on. A null
     * promotionId becomes "promotionID=" in the page URL.
     */
    private static void promotion(Context context, String type, String promotionId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("promotionID", promotionId);
        RouteBridge.getInstance().createUrlByProtocolAndJump(context, "sales_promotion", params);
    }
}
