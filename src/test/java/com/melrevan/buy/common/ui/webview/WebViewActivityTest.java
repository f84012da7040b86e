/*
 * Drives WebViewActivity built from its actionStart intent. It reaches through the container's web
 * view to Robolectric's ShadowWebView, so tests can call the page's WebViewClient and
 * WebChromeClient directly. Those shadows also report the last loaded URL and the last evaluated
 * JavaScript, and the app's answers to the page's custom-scheme links are read from the latter.
 * setUp seeds two goods: 7 with stock 5 and 8 with stock 0. Switches kept in system properties are
 * cleared in finally blocks because they are process-wide.
 */
package com.melrevan.buy.common.ui.webview;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.account.login.activity.CodeLoginActivity;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;
import com.melrevan.buy.ui.account.login.widget.LoginInputView;

import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page container loads its page, hands links on and answers the page's cart calls. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Goods 7 can be added, and goods 8 with stockNum 0 is the sold-out case in the add_goods
        // test.
        Backend.seed("{\"fruitGoods\":[{\"goodsID\":\"7\",\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1000\","
                + "\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},{\"goodsID\":\"8\",\"goodsSn\":\"B1\",\"goodsName\":\"香蕉\","
                + "\"memberPrice\":\"500\",\"stockNum\":\"0\",\"takeawayAttr\":\"FRUIT\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    private WebViewActivity open(String url) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebViewActivity.actionStart(caller, url, "test");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView page(WebViewActivity activity) {
        // Casts the container's web view to the SDK WebView class, takes its inner platform view
        // and shadows that view.
        return shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) activity.webView.getWebView()).getView());
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void loadsThePageShowsItsTitleAndDialsTelLinks() {
        WebViewActivity activity = open("https://h5.fruitshop.example/about.html");
        ShadowWebView page = page(activity);
        assertEquals("https://h5.fruitshop.example/about.html", page.getLastLoadedUrl());
        // The chrome client is called directly with a null view. The activity copies the title
        // into tv_web_title.
        page.getWebChromeClient().onReceivedTitle(null, "关于我们");
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString());

        // Returning true means the activity handled the tel: link itself, by starting an
        // ACTION_DIAL intent with the same data.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(null, "tel:4001811212"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001811212", dial.getDataString());
    }

    @Test
    public void loginLinkOpensLoginAndThePageHearsTheLogin() {
        Backend.seed("{\"users\":[{\"memberId\":\"M100\",\"phoneNumber\":\"13800000001\"}]}");
        // Logs out first so the login link takes the page into the login flow.
        UserConfig.getInstance().onLogoutSuccess(false); // a fresh start: nobody logged in
        WebViewActivity activity = open("https://h5.fruitshop.example/vip.html");
        ShadowWebView page = page(activity);
        // The callback parameter names the page function. After login it is called as onLogin(1).
        page.getWebViewClient().shouldOverrideUrlLoading(null, "pagodaBuy://login?callback=onLogin");
        android.app.Activity quick = Robolectric.buildActivity(QuickLoginActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // one-tap login is unavailable here: code login takes over
        android.app.Activity login = Robolectric.buildActivity(CodeLoginActivity.class,
                shadowOf(quick).getNextStartedActivity()).setup().get();
        LoginInputView phone = login.findViewById(R.id.code_login_liv_phone_view);
        phone.getEditView().setText("13800000001");
        // Asking for a code makes the backend record it, and the test then reads it back from the
        // store to fill the form.
        phone.getEndTextView().performClick();
        LocalServer.await(() -> Backend.store().lastCode("13800000001") != null);
        ((LoginInputView) login.findViewById(R.id.code_login_liv_code_view)).getEditView()
                .setText(Backend.store().lastCode("13800000001"));
        // Ticks the agreement box before pressing login.
        login.findViewById(R.id.code_login_iv_agree_on).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.code_login_rtv_register_login).performClick();
        LocalServer.await(() -> UserConfig.getInstance().isUserLogin());
        assertEquals("javascript:onLogin(1)", page.getLastEvaluatedJavascript());
    }

    @Test
    public void addGoodsLinkPutsTheGoodsInTheCartAndAnswersThePage() {
        WebViewActivity activity = open("https://h5.fruitshop.example/act.html");
        ShadowWebView page = page(activity);
        page.getWebViewClient().shouldOverrideUrlLoading(null, "pagodaBuy://add_goods?goodsID=7&callback=onAdd");
        // String.valueOf turns a null last script into "null", so the poll does not throw before
        // the first answer.
        LocalServer.await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("onAdd(1)"));
        assertEquals(1, Backend.store().list("fruitCart").size());

        page.getWebViewClient().shouldOverrideUrlLoading(null, "pagodaBuy://add_goods?goodsID=8&callback=onAdd"); // sold out
        LocalServer.await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("onAdd(0)"));
        // Goods 8 has no stock, so the page gets onAdd(0) and the cart keeps its single row.
        assertEquals(1, Backend.store().list("fruitCart").size());
    }

    @Test
    public void syncCartLinkTellsThePageTheCartIsEmpty() {
        // Empties the cart store so the sync answer is the empty array.
        com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore.getInstance().clear();
        WebViewActivity activity = open("https://h5.fruitshop.example/act.html");
        ShadowWebView page = page(activity);
        page.getWebViewClient().shouldOverrideUrlLoading(null, "pagodaBuy://sync_cart?callback=onCart");
        // No await is needed here, because the answer is evaluated before shouldOverrideUrlLoading
        // returns.
        assertEquals("javascript:onCart([])", page.getLastEvaluatedJavascript());
    }

    /** The share button's dialog shares to WeChat friends; the page's share callback hears the result. */
    private String shareToFriends(boolean weChatInstalled) throws ReflectiveOperationException {
        // the app-wide click throttle keeps its last click across tests (one process); a fresh start has none
        java.lang.reflect.Field last = ClickHelper.class.getDeclaredField("lastClickTime");
        // Zeroes lastClickTime on the GLOBAL instance by reflection, so the share click is not
        // swallowed.
        last.setAccessible(true);
        last.setLong(ClickHelper.GLOBAL, 0);
        // Read as the switch for whether the chat app counts as installed. The finally block
        // clears it even when a step throws.
        System.setProperty("wechat.installed", String.valueOf(weChatInstalled));
        try {
            // needShare=1 in the address makes the page show its share button.
            WebViewActivity activity = open("https://h5.fruitshop.example/mall.html?needShare=1");
            ShadowWebView page = page(activity);
            // The share link registers onShared before the button is pressed, so the dialog's
            // result is reported to it.
            page.getWebViewClient().shouldOverrideUrlLoading(null, "pagodaBuy://share?callback=onShared");
            activity.findViewById(R.id.ic_webview_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat_tv).performClick();
            return page.getLastEvaluatedJavascript();
        } finally {
            System.clearProperty("wechat.installed");
        }
    }

    @Test
    public void shareWithoutWeChatReportsFailureToThePage() throws ReflectiveOperationException {
        // With the switch false, sharing fails, so the page hears onShared(0) and a toast asks the
        // user to install the app first.
        assertEquals("javascript:onShared(0)", shareToFriends(false));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotShareLinkCapturesTheSharePageAndOffersTheShareDialog() {
        WebViewActivity activity = open("https://h5.fruitshop.example/try-eat.html");
        // imageLink and title are URL-encoded. The decoded imageLink is loaded into the separate
        // share_web_view.
        page(activity).getWebViewClient().shouldOverrideUrlLoading(null,
                "pagodaBuy://share?imageLink=https%3A%2F%2Fh5.fruitshop.example%2Fposter.html&title=%E8%AF%95%E5%90%83");
        ShadowWebView poster = shadowOf((WebView) ((X5WebView) activity.findViewById(R.id.share_web_view)).getView());
        assertEquals("https://h5.fruitshop.example/poster.html", poster.getLastLoadedUrl());
        // The poster page's screenshot link with height 300 triggers the capture, and the share
        // dialog with iv_share_to_we_chat follows.
        poster.getWebViewClient().shouldOverrideUrlLoading(null, "pagodaBuy://screenshot?height=300");
        LocalServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_to_we_chat) != null);
    }

    @Test
    public void fileChooserHandsAtMostThreeGalleryPicturesToThePage() throws IOException {
        // Grants storage access so the chooser can read the picked files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        WebViewActivity activity = open("https://h5.fruitshop.example/feedback.html");
        StringBuilder picked = new StringBuilder();
        // Writes four 4×4 JPEGs to the cache directory and joins their paths with commas for
        // PROPERTY_PICK.
        for (int i = 0; i < 4; i++) {
            File file = new File(activity.getCacheDir(), "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            picked.append(i == 0 ? "" : ",").append(file.getAbsolutePath());
        }
        System.setProperty(PictureSelector.PROPERTY_PICK, picked.toString());
        try {
            Uri[][] chosen = new Uri[1][];
            // The chooser's callback stores the URIs it receives in the array. The two null
            // arguments stand for the view and the chooser parameters.
            page(activity).getWebChromeClient().onShowFileChooser(null, uris -> chosen[0] = uris, null);
            shadowOf(Looper.getMainLooper()).idle();
            activity.getWindow().getDecorView().findViewById(R.id.gallery_button).performClick();
            LocalServer.await(() -> chosen[0] != null);
            // Four files were picked but only three reach the page, and each arrives as a file:
            // URI.
            assertEquals(3, chosen[0].length);
            assertEquals("file", chosen[0][0].getScheme());
        } finally {
            System.clearProperty(PictureSelector.PROPERTY_PICK);
        }
    }
}
