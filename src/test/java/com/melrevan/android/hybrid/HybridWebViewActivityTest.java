/*
 * Drives HybridWebViewActivity under Robolectric. Each test seeds the backend with one member, two
 * goods and that member's cart. It then opens the screen through H5Navigator by catching the
 * intent started from a plain caller activity, and inspects the WebView's shadow for loaded URLs
 * and evaluated scripts. Page-side calls are made by invoking the NativeBridge JavaScript
 * interface directly. Replies come back as evaluated JavaScript carrying the call's callbackId, so
 * tests wait for that id. Link handling is checked by passing app-scheme links to the
 * WebViewClient and reading which activity starts next.
 */
package com.melrevan.android.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.fresh.coupons.ui.FreshCouponsAvailableGoodsListActivity;
import com.melrevan.android.fruit.project.coupon.FruitCouponGoodsListActivity;
import com.melrevan.android.hybridsdklib.bridge.NativeBridge;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.user.coupon.HistoryCouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hybrid page screen, its link dispatch and the JS bridges its pages call. */
@RunWith(RobolectricTestRunner.class)
public class HybridWebViewActivityTest {
    /**
     * Plain activity that H5Navigator starts the screen from; its shadow records the intent that
     * open() turns into the real activity.
     */
    private Activity caller;

    @Before
    public void setUp() {
        // The app is started before seeding, and leftover activities are finished after it. The
        // seed pairs goods A1 (takeawayAttr FRUIT) and B9 (B2C) in member M100's cart, which the
        // cart test splits between the in-time and B2C answers.
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"M100\",\"phoneNumber\":\"13800000001\",\"nickName\":\"小李\"}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1000\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
                + "{\"goodsSn\":\"B9\",\"goodsName\":\"车厘子\",\"memberPrice\":\"5000\",\"stockNum\":\"5\",\"takeawayAttr\":\"B2C\"}],"
                + "\"fruitCart\":[{\"memberId\":\"M100\",\"goodsSn\":\"A1\",\"count\":2},{\"memberId\":\"M100\",\"goodsSn\":\"B9\",\"count\":1}]}");
        ActivityManager.getInstance().finishAll();
        // Set before any screen is built, so every screen in these tests starts with this cached
        // flag already true.
        CacheManager.I.putBoolean("privates_status", true);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Under Robolectric the navigator only records the intent, so the activity is built from that
     * intent to keep its url and title extras. Idling the main looper then runs posted work such
     * as the first page load.
     */
    private HybridWebViewActivity open(String url, String title) {
        H5Navigator.get().startHybridWebViewActivity(caller, url, title);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        HybridWebViewActivity activity = Robolectric.buildActivity(HybridWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Shadow of the first WebView found in the window's view tree; every test reads and drives the
     * page through it.
     */
    private static ShadowWebView page(HybridWebViewActivity activity) {
        return shadowOf(find((ViewGroup) activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first search in child order, so a WebView nested in an earlier child wins over later
     * siblings; returns null when the tree has none.
     */
    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebView) return (WebView) child;
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }

    /** What the page's script does: window._nativeBridge.call(method, arg, callbackId). */
    private static String callFromPage(ShadowWebView page, String method, int callbackId) {
        ((NativeBridge) page.getJavascriptInterface(NativeBridge.JS_NAME)).call(method, "", callbackId);
        // String.valueOf turns a still-null last script into "null", so the wait keeps polling
        // instead of throwing until a script for this id, e.g. "callbackId":3, has been evaluated.
        LocalServer.await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("\"callbackId\":" + callbackId));
        return page.getLastEvaluatedJavascript();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        // Runs after every test, passed or failed, so replies still pending cannot reach the next
        // test's fresh backend seed.
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void showsTheTitleLoadsThePageAndOpensTrustedPartnerPages() {
        HybridWebViewActivity activity = open("https://h5.fruitshop.example/agreement.html", "用户协议");
        ShadowWebView page = page(activity);
        assertEquals("https://h5.fruitshop.example/agreement.html", page.getLastLoadedUrl());
        View view = ((ViewGroup) activity.findViewById(com.melrevan.buy.R.id.web_view_container)).getChildAt(0);
        // The width check assumes the test display is 320 pixels wide.
        assertTrue(view.getWidth() == 320 && view.getHeight() > 300); // the page fills the screen under the title
        assertTrue(((TextView) activity.findViewById(com.melrevan.buy.R.id.header_htv_subtitle)).getText().toString().contains("用户协议"));

        // The app-scheme link carries JSON in its x parameter: a partner value plus a nested url,
        // which becomes the key_url extra of the WebViewActivity started.
        String open = "PagodaApp://open_webview_page?x={\"partner\":\"yunwen\",\"params\":{\"url\":\"https://kf.example/chat\"}}";
        // True means the page does not load the link itself; the WebView argument is not needed
        // for this link.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(null, open));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://kf.example/chat", next.getStringExtra("key_url"));
    }

    @Test
    public void untrustedPartnerLinksAreSwallowed() {
        ShadowWebView page = page(open("https://h5.fruitshop.example/a.html", ""));
        // The link is still consumed (true) even though its partner value differs from the one
        // accepted above.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(null,
                "PagodaApp://open_webview_page?x={\"partner\":\"other\",\"params\":{\"url\":\"https://evil.example\"}}"));
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void pageReadsTheLoggedInUser() {
        // Login comes before the screen opens, so the bridge answers with the seeded member.
        AppStart.login("13800000001");
        ShadowWebView page = page(open("https://h5.fruitshop.example/u.html", ""));
        // The answer's customerID is the memberId seeded for this phone number.
        assertTrue(callFromPage(page, "userInfo.getUserInfo", 3).contains("\"customerID\":\"M100\""));
    }

    @Test
    public void pointsMallLoginLoadsTheMembersSignedInMall() {
        AppStart.login("13800000001");
        ShadowWebView page = page(open("https://h5.fruitshop.example/mall.html", ""));
        ((NativeBridge) page.getJavascriptInterface(NativeBridge.JS_NAME)).call("userInfo.login", "", 6);
        // This bridge call replies by navigating the page, so the wait watches the loaded URL for
        // the member id rather than evaluated script.
        LocalServer.await(() -> String.valueOf(page.getLastLoadedUrl()).contains("uid=M100"));
        assertTrue(page.getLastLoadedUrl().startsWith("https://m.duiba.com.cn/chome/index?"));
    }

    @Test
    public void couponPageSendsCouponsToTheirGoodsAndOpensTheHistory() {
        HybridWebViewActivity activity = open("https://h5.fruitshop.example/coupons.html", "");
        NativeBridge bridge = (NativeBridge) page(activity).getJavascriptInterface(NativeBridge.JS_NAME);
        // Coupon marked usable (isCanUse Y); the same JSON is sent to both jump methods below.
        String unused = "{\"couponCode\":\"K1\",\"isCanUse\":\"Y\",\"couponStatus\":\"1\",\"couponWay\":\"1\",\"defineId\":\"D1\"}";
        bridge.call("coupon.jumperFruitToUse", unused, 8);
        // Each bridge call is followed by an idle because the dispatch to a new screen is posted
        // to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent fruit = shadowOf(activity).getNextStartedActivity();
        assertEquals(FruitCouponGoodsListActivity.class.getName(), fruit.getComponent().getClassName());
        bridge.call("coupon.jumperFreshToUse", unused, 9);
        shadowOf(Looper.getMainLooper()).idle();
        Intent fresh = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreshCouponsAvailableGoodsListActivity.class.getName(), fresh.getComponent().getClassName());
        // Only isCanUse changes, from Y to N, and no screen may start.
        bridge.call("coupon.jumperFruitToUse", unused.replace("\"Y\"", "\"N\""), 10); // not usable: stays
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The history jump takes an empty argument and opens the coupon history screen.
        bridge.call("coupon.jumpHistory", "", 7);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryCouponActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pageReadsTheInTimeAndB2cCartGoods() {
        AppStart.login("13800000001");
        ShadowWebView page = page(open("https://h5.fruitshop.example/cart.html", ""));
        String answer = callFromPage(page, "shopCart.getTimelyInfo", 4);
        // The in-time answer must hold A1 and its name but not B9; the B2C answer below is the
        // mirror case.
        assertTrue(answer, answer.contains("\"goodsSn\":\"A1\"") && answer.contains("苹果") && !answer.contains("B9"));
        String b2c = callFromPage(page, "shopCart.getB2CInfo", 11);
        assertTrue(b2c, b2c.contains("\"goodsSn\":\"B9\"") && !b2c.contains("A1"));
    }

    @Test
    public void tappingTheTitleImageReachesThePagesHandler() {
        HybridWebViewActivity activity = open("https://h5.fruitshop.example/title.html", "");
        ShadowWebView page = page(activity);
        // The header's right button is wired to notify the page; the script it evaluates names the
        // handler in a JSON method field.
        activity.findViewById(com.melrevan.buy.R.id.btn_common_header_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String script = page.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"method\":\"onTitleRightImageClick\"")); // JSON, not the object's class name
    }

    @Test
    public void pageAsksForTheShoppingNoticeAndHearsBackAfterConsent() {
        HybridWebViewActivity activity = open("https://h5.fruitshop.example/shop.html", "");
        ShadowWebView page = page(activity);
        ((NativeBridge) page.getJavascriptInterface(NativeBridge.JS_NAME)).call("privacy.checkShoppingPrivacy", "", 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getLastEvaluatedJavascript()); // no answer before the user decides
        // The confirm button is looked up in the activity's own window, so the notice is expected
        // there rather than in a separate dialog window.
        activity.getWindow().getDecorView().findViewById(com.melrevan.buy.R.id.tv_confirm_btn).performClick();
        LocalServer.await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("\"callbackId\":5"));
        // Confirming both answers callback 5 and stores the consent flag in the cache.
        assertTrue(CacheManager.I.getBoolean("internet_shopping", false));
    }
}
