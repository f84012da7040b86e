/*
 * Starts the app from seed data and checks the rules page reached from settings. Each visible row
 * has a click listener. The service-terms row opens WebViewActivity with the configured URL under
 * key_url. Each visible row of the standard seed serves HTML whose h1 equals the row's text. The
 * prepaid-card rules page toggles agreement with toasts and a withdraw confirm. Each test starts
 * its own seed, waits until H5UrlConfig holds the server's URL, and only then clears activities,
 * sets privates_status and builds pages.
 */
package com.melrevan.buy.ui.setting;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.android.fruit.biz.FruitStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules list in settings opens each rule's page at the address the server configured. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void ruleRowOpensItsConfiguredPage() throws IOException {
        // A temporary seed file carries only the service-terms URL; its path is what
        // AppStart.start reads.
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"h5UrlConfig\":{\"serviceTermURL\":{\"url\":\"http://127.0.0.1/h5/terms\"}}}".getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath());
        // Until the config arrives, the URL is empty, so a page built earlier would have nothing
        // to open.
        LocalServer.await(() -> !H5UrlConfig.getDefault().getServiceTermURL().isEmpty());
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);

        UserMoreActivity settings = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        settings.findViewById(R.id.rl_more_user_agreement).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Reuses the intent that settings started, so the rules page gets whatever extras the real
        // navigation passes.
        UserAgreementActivity rules = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        TextView terms = rules.findViewById(R.id.rl_pagoda_user_server);
        // The rules rows are the children of the terms row's parent, so looping over that parent
        // covers every row.
        android.view.ViewGroup list = (android.view.ViewGroup) terms.getParent();
        for (int i = 0; i < list.getChildCount(); i++) { // every row shown opens its page
            // Shown rows must have click listeners and hidden rows must not; a visible row with no
            // listener fails here.
            assertEquals(list.getChildAt(i).isShown(), list.getChildAt(i).hasOnClickListeners());
        }
        assertEquals("用户服务协议", terms.getText().toString());
        terms.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(rules).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page receives its address in the key_url extra.
        assertEquals("http://127.0.0.1/h5/terms", page.getStringExtra("key_url"));
    }

    @Test
    public void startDataRulesOpenPagesTheStandInServes() throws IOException {
        AppStart.start("stubs/data/seed.json"); // what the README's start serves
        // The standard seed's URLs end in the page paths served locally, so the wait ends once
        // those paths are configured.
        LocalServer.await(() -> H5UrlConfig.getDefault().getServiceTermURL().endsWith("/h5/serviceTerm.html"));
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        UserAgreementActivity rules = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        android.view.ViewGroup list = (android.view.ViewGroup) rules.findViewById(R.id.rl_pagoda_user_server).getParent();
        for (int i = 0; i < list.getChildCount(); i++) { // each row's page answers under the row's name
            // Hidden rows are skipped because they cannot be clicked by a user and may have no
            // page.
            if (!list.getChildAt(i).isShown()) continue;
            list.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(rules).getNextStartedActivity();
            // Pages can carry their address under key_url or LOAD_URL, so both extras are tried.
            String url = page.hasExtra("key_url") ? page.getStringExtra("key_url") : page.getStringExtra("LOAD_URL");
            // Fetches the page synchronously with OkHttp on the test thread.
            String html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
            // Passing the HTML as the message prints the whole page when the heading is missing.
            assertTrue(html, html.contains("<h1>" + ((TextView) list.getChildAt(i)).getText() + "</h1>"));
        }
    }

    /** The start data's 预付卡管理规则 page from the rules: its button agrees, then withdraws after a confirm, each told truly. */
    @Test
    public void startDataPrepaidRulesAreAgreedThenWithdrawn() {
        AppStart.start("stubs/data/seed.json");
        LocalServer.await(() -> H5UrlConfig.getDefault().getPrepaidCardRegulationURL().endsWith("/h5/prepaidCard.html"));
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Logs in with the seed member's phone number before the rules and web pages are built.
        AppStart.login("13800000001");
        UserAgreementActivity rules = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        rules.findViewById(R.id.rl_pagoda_prepaid_card_manage).performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(rules).getNextStartedActivity()).setup().get();
        // Reflection reaches the private webView field, and the wrapper chain is unwrapped down to
        // the Android WebView that Robolectric shadows.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) ((com.melrevan.android.hybridsdklib.core.HybridWebView)
                org.robolectric.util.ReflectionHelpers.getField(page, "webView")).getWebView()).getView();
        // The shadow WebView only records the loaded URL, so the client's onPageStarted is called
        // here with that URL.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null); // the web view starts the page it loads
        TextView button = page.findViewById(R.id.tv_withdraw);
        assertEquals("我已阅读并同意", button.getText().toString());
        button.performClick();
        assertEquals("已同意该协议", ShadowToast.getTextOfLatestToast());
        // After agreeing, the same button switches to withdraw.
        assertEquals("撤回", button.getText().toString());
        button.performClick();
        // Runs the looper so the withdraw confirm dialog is shown before its text is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FruitStart.text(page.getWindow().getDecorView(), "撤回后需重新同意该协议，是否确认撤回？"));
        FruitStart.text(page.getWindow().getDecorView(), "确认").performClick();
        assertEquals("已撤回同意", ShadowToast.getTextOfLatestToast());
        // Confirming the withdrawal brings the button back to its agree text, so the cycle can
        // repeat.
        assertEquals("我已阅读并同意", button.getText().toString());
    }
}
