package com.melrevan.buy.common.ui.webview.delegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.common.ui.webview.X5WebView;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.proxybridge.scheme.entity.SchemeShareInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A31: a share page that never signals its screenshot ends, after ten seconds, in a failure notice and no share dialog. */
@RunWith(RobolectricTestRunner.class)
public class X5ShareWebScreenshotDelegateTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        ShadowToast.reset();
        ShadowDialog.reset();
    }

    @Test
    public void screenshotThatNeverComesEndsInAFailureNotice() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.actionStart(caller, "https://h5.fruitshop.example/try-eat.html", "test");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        EventBus.getDefault().post(new Event.ShareScreenShotEvent(SchemeShareInfoEntity.create(
                Uri.parse("pagodaBuy://share?imageLink=https%3A%2F%2Fh5.fruitshop.example%2Fposter.html"))));
        X5WebView posterView = activity.findViewById(R.id.share_web_view);
        assertEquals("https://h5.fruitshop.example/poster.html", shadowOf((WebView) posterView.getView()).getLastLoadedUrl());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(ShadowToast.getTextOfLatestToast()); // still waiting for the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("页面截图失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_to_we_chat));
    }
}
