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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A10: the rules list in settings opens each rule's page at the address the server configured. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void ruleRowOpensItsConfiguredPage() throws IOException {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"h5UrlConfig\":{\"serviceTermURL\":{\"url\":\"http://127.0.0.1/h5/terms\"}}}".getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath());
        LocalServer.await(() -> !H5UrlConfig.getDefault().getServiceTermURL().isEmpty());
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);

        UserMoreActivity settings = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        settings.findViewById(R.id.rl_more_user_agreement).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        UserAgreementActivity rules = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        TextView terms = rules.findViewById(R.id.rl_pagoda_user_server);
        android.view.ViewGroup list = (android.view.ViewGroup) terms.getParent();
        for (int i = 0; i < list.getChildCount(); i++) { // every row shown opens its page
            assertEquals(list.getChildAt(i).isShown(), list.getChildAt(i).hasOnClickListeners());
        }
        assertEquals("用户服务协议", terms.getText().toString());
        terms.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(rules).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/terms", page.getStringExtra("key_url"));
    }

    @Test
    public void startDataRulesOpenPagesTheStandInServes() throws IOException {
        AppStart.start("stubs/data/seed.json"); // what the README's start serves
        LocalServer.await(() -> H5UrlConfig.getDefault().getServiceTermURL().endsWith("/h5/serviceTerm.html"));
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        UserAgreementActivity rules = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        android.view.ViewGroup list = (android.view.ViewGroup) rules.findViewById(R.id.rl_pagoda_user_server).getParent();
        for (int i = 0; i < list.getChildCount(); i++) { // each row's page answers under the row's name
            if (!list.getChildAt(i).isShown()) continue;
            list.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(rules).getNextStartedActivity();
            String url = page.hasExtra("key_url") ? page.getStringExtra("key_url") : page.getStringExtra("LOAD_URL");
            String html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
            assertTrue(html, html.contains("<h1>" + ((TextView) list.getChildAt(i)).getText() + "</h1>"));
        }
    }
}
