/*
 * Turns links and protocol names into page starts. parseRouteUrl sorts a URL by its scheme and
 * sends pagodabuy links to handleCustomRouteUrl. That method reads the query into a map, picks the
 * protocol name, stores any callback name and calls createUrlByProtocolAndJump. Its switch starts
 * the page and reports whether the protocol was known. The singleton's callbacks map is the only
 * shared state: it is written when a link carries a callback, read through getCallbackFromUrl, and
 * always accessed while synchronized on the map itself.
 */
package com.melrevan.buy.proxybridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.fresh.shopcart.FreshShopCartActivity;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.store.address.ui.address.ReceiveAddressListActivity;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.proxybridge.scheme.entity.SchemeShareInfoEntity;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.user.coupon.CouponActivity;
import com.melrevan.buy.ui.user.fruitGrain.view.MyMemberActivity;
import com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;
import com.melrevan.android.orderdetail.OrderDetailPageLauncherManager;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * App 内协议路由：H5 与外部链接里的 “pagodaBuy://协议名?参数” 以及推送、扫码带来的协议名都在这里打开对应页面。
 * 带 callback 参数的协议会记下回调函数名，供网页容器在结果返回时调用。
 */
public class RouteBridge {
    private static final String TAG = "RouteBridge";
    public static final String SCHEME = "pagodabuy";
    /**
     * BusinessRouter.promotion sends these letters as the "type" parameter for openType 2 and 10,
     * and they end up in the sales_promotion page URL.
     */
    public static final String PROMOTION_TYPE_A = "A";
    public static final String PROMOTION_TYPE_B = "B";

    /**
     * Created eagerly, and the private constructor keeps it the only instance, so a callback
     * stored by one caller is seen by every caller.
     */
    private static final RouteBridge INSTANCE = new RouteBridge();

    /**
     * 协议名 → H5 传来的回调函数名。
     */
    private final Map<String, String> callbacks = new HashMap<>();

    private RouteBridge() {
    }

    public static RouteBridge getInstance() {
        return INSTANCE;
    }

    /**
     * 在 url 后追加参数（值做 URL 编码），原有参数保留。
     */
    public static String createParamsUrl(String url, Map<String, String> params) {
        // A null URL, null params or an empty map returns the URL as given, so a null URL stays
        // null.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char join = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null keys are skipped and keys are appended without encoding. A null value becomes
            // an empty one through encode, so {k: null} adds "k=".
            if (entry.getKey() == null) {
                continue;
            }
            sb.append(join).append(entry.getKey()).append('=').append(encode(entry.getValue()));
            join = '&';
        }
        return sb.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // UTF-8 is a charset every Java platform must support; the catch only satisfies the
            // checked exception and returns the value unencoded.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 福利社链接带上当前会员 id。
     */
    public static String encodeWelfareUrl(String url) {
        Map<String, String> params = new HashMap<>();
        // The user id is used as returned; if it is null, encode turns it into an empty
        // "customerID=" value.
        params.put("customerID", UserConfig.getInstance().getUserId());
        return createParamsUrl(url, params);
    }

    /**
     * 打开心享会员页。
     */
    public void jumpToHeartEnjoyWeb(Context context, String source) {
        // The open_vip protocol, BusinessRouter's openType "34" and AccountServiceImpl all open
        // the member page through this method.
        WebViewActivity.actionStart(context, H5UrlConfig.getDefault().getVipMemberURL(), source);
    }

    /**
     * http(s) 链接在网页容器中打开；App 协议链接按协议跳转。
     */
    public void parseRouteUrl(Context context, String url, String source) {
        // A null context or an empty URL only logs a warning and starts nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            Logger2.warn(TAG, "parseRouteUrl: empty url");
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A URL without a scheme gives a null scheme, which matches no branch and ends in the
        // warning.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            WebViewActivity.actionStart(context, url, source);
        } else if (SCHEME.equalsIgnoreCase(scheme)) {
            handleCustomRouteUrl(context, url, source);
        } else {
            Logger2.warn(TAG, "parseRouteUrl: unsupported url " + url);
        }
    }

    /**
     * “pagodaBuy://协议名?参数” 链接：协议名取 protocol 参数，没有时取 host；记下 callback 后跳转（带 imageLink 的 share 为网页截图分享）。
     */
    public boolean handleCustomRouteUrl(Context context, String url, String source) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Map<String, String> params = new HashMap<>();
        // getQueryParameter returns the first decoded value for each name, so a key repeated in
        // the query keeps only its first value.
        for (String key : uri.getQueryParameterNames()) {
            params.put(key, uri.getQueryParameter(key));
        }
        String protocol = params.containsKey("protocol") ? params.remove("protocol") : uri.getHost();
        if (TextUtils.isEmpty(protocol)) {
            return false;
        }
        // The callback key also stays in params, so it is handed on to the protocol switch as
        // well.
        String callback = params.get("callback");
        if (!TextUtils.isEmpty(callback)) {
            synchronized (callbacks) {
                // The name is stored under the protocol name. A later link with the same protocol
                // replaces it, and nothing in this class removes entries.
                callbacks.put(protocol, callback);
            }
        }
        // Only share links that carry a non-empty imageLink take this path and return true once
        // the event is posted; other share links go to the protocol switch.
        if ("share".equals(protocol) && !TextUtils.isEmpty(params.get("imageLink"))) {
            // 网页截图分享：由打开着的网页容器加载 imageLink 并截图
            EventBus.getDefault().post(new Event.ShareScreenShotEvent(SchemeShareInfoEntity.create(uri)));
            return true;
        }
        // Returns the switch's result: false for an unknown protocol or a missing page URL.
        return createUrlByProtocolAndJump(context, protocol, params, source);
    }

    /**
     * 协议 host 最近一次带来的 JS 回调函数名（当前链接即该协议时取其 callback 参数），没有时为空串。
     */
    public String getCallbackFromUrl(String currentUrl, String host) {
        Uri uri = TextUtils.isEmpty(currentUrl) ? null : Uri.parse(currentUrl);
        if (uri != null && uri.isHierarchical() && host != null && host.equalsIgnoreCase(uri.getHost())
                && !TextUtils.isEmpty(uri.getQueryParameter("callback"))) {
            synchronized (callbacks) {
                callbacks.put(host, uri.getQueryParameter("callback"));
            }
        }
        // The read takes the same lock as the writes; an unknown host gives "" rather than null.
        synchronized (callbacks) {
            String callback = callbacks.get(host);
            return callback == null ? "" : callback;
        }
    }

    /**
     * Both short overloads pass an empty source; a null params map becomes an empty one in the
     * full method.
     */
    public boolean createUrlByProtocolAndJump(Context context, String protocol) {
        return createUrlByProtocolAndJump(context, protocol, null, "");
    }

    public boolean createUrlByProtocolAndJump(Context context, String protocol, Map<String, String> params) {
        return createUrlByProtocolAndJump(context, protocol, params, "");
    }

    /**
     * 按协议名打开页面，返回该协议是否被处理。
     */
    public boolean createUrlByProtocolAndJump(final Context context, String protocol, Map<String, String> params, String source) {
        // A null context or empty protocol returns false without logging.
        if (context == null || TextUtils.isEmpty(protocol)) {
            return false;
        }
        // The variable is final so the login lambdas can capture it; the caller's map is used as
        // given, not copied.
        final Map<String, String> p = params == null ? new HashMap<String, String>() : params;
        Logger2.info(TAG, "protocol=" + protocol + " params=" + p);
        // A String switch is case-sensitive, so "Home_Page" falls to the default case.
        switch (protocol) {
            case "launchapp":
            case "home_page":
                // The veg_ cases use the same tab indices but pass "superVip" instead of "app" as
                // the source.
                MainActivity.actionStartWithExtra(context, 0, "app");
                return true;
            case "category_page":
                MainActivity.actionStartWithExtra(context, 1, "app", p.get("categoryCode"));
                return true;
            case "cart_page":
            case "show_cart":
                MainActivity.actionStartWithExtra(context, 2, "app");
                return true;
            case "person_center":
                MainActivity.actionStartWithExtra(context, 3, "app");
                return true;
            case "veg_home_page":
            case "sell_vegetables":
                MainActivity.actionStartWithExtra(context, 0, "superVip");
                return true;
            case "veg_category_page":
                MainActivity.actionStartWithExtra(context, 1, "superVip", p.get("categoryCode"));
                return true;
            case "veg_cart_page":
            case "veg_show_cart":
                FreshShopCartActivity.actionStart(context);
                return true;
            case "login":
                // Uses the one-argument checkLogin, so there is no page to open afterwards.
                UserConfig.getInstance().checkLogin(context);
                return true;
            case "order_list":
                // Pages behind login are wrapped in a Runnable handed to checkLogin, and the case
                // returns true straight away, whether or not the page opens later.
                UserConfig.getInstance().checkLogin(context, () -> OrderNavigator.get().startOrderListActivity(context, 0));
                return true;
            case "veg_order_list":
                UserConfig.getInstance().checkLogin(context, () -> OrderNavigator.get().startOrderListActivity(context, 1));
                return true;
            case "good_detail":
                // first prefers goodsSn here; veg_good_detail below prefers goodsID and passes
                // goodsSn separately.
                FreshCouponNavigator.get().startGoodsDetailsActivity(context, first(p, "goodsSn", "goodsID"), p.get("takeawayAttr"));
                return true;
            case "veg_good_detail":
                FreshCouponNavigator.get().startFreshGoodsDetailActivity(context, first(p, "goodsID", "goodsId"), p.get("goodsSn"));
                return true;
            case "online_order_detail":
                UserConfig.getInstance().checkLogin(context, () ->
                        OrderDetailPageLauncherManager.launcher(first(p, "orderNo", "orderID"), p.get("orderType")));
                return true;
            case "veg_online_order_detail":
                UserConfig.getInstance().checkLogin(context, () ->
                        VipAppOrderDetailActivity.actionStartWithExtra(context, true, first(p, "orderID", "orderNo"), 0));
                return true;
            case "offline_order_detail":
                UserConfig.getInstance().checkLogin(context, () ->
                        OrderNavigator.get().startStoreOrderDetailActivity(context, first(p, "orderTicket", "orderNo"), false, 0));
                return true;
            case "my_address":
                UserConfig.getInstance().checkLogin(context, () -> ReceiveAddressListActivity.Companion.start(context));
                return true;
            case "storelist":
            case "select_store":
                FreshRouterHelper.get().startFruitSelectStoresActivity(context);
                return true;
            case "member_info":
            case "my_member":
            case "user_fruitcoin":
            case "my_integral":
                UserConfig.getInstance().checkLogin(context, () -> MyMemberActivity.actionStart(context));
                return true;
            case "get_userinfo":
            case "refresh_userinfo":
                UserConfig.getInstance().checkLogin(context, () -> PersonalInfoActivity.actionStartWithExtra(context));
                return true;
            case "receive_coupons":
            case "show_couponexchange":
                UserConfig.getInstance().checkLogin(context, () -> CouponActivity.actionStartWithIndex(context, 0));
                return true;
            case "open_vip":
                jumpToHeartEnjoyWeb(context, source);
                return true;
            case "sales_promotion":
                // Example: with params {type: A, promotionID: 7} this opens
                // "<base>/promotion?type=A&promotionID=7". Any other query keys, such as callback,
                // are appended too.
                WebViewActivity.actionStart(context, createParamsUrl(ConfigService.I.getH5BaseUrl() + "/promotion", p), source);
                return true;
            case "push_webview":
            case "open_custompage":
                String url = p.get("url");
                // A missing url is the only case apart from the default that returns false.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                WebViewActivity.actionStart(context, url, source);
                return true;
            case "telephone":
                // The phone key wins over telephone, and an empty value counts as missing.
                PhoneUtils.makeACall(first(p, "phone", "telephone"), context);
                return true;
            case "notification_setting":
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // EXTRA_APP_PACKAGE names this app, so the settings screen opens on its own
                // notification page.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            default:
                Logger2.warn(TAG, "unsupported protocol: " + protocol);
                return false;
        }
    }

    /**
     * An empty value counts as missing. For example, {orderNo: "", orderID: "9"} gives "9", and
     * the result is null when both keys are absent.
     */
    private static String first(Map<String, String> params, String key, String fallbackKey) {
        String value = params.get(key);
        return TextUtils.isEmpty(value) ? params.get(fallbackKey) : value;
    }
}
