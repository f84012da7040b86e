/*
 * Posts a ShareScreenShotEvent on EventBus straight to an open WebViewActivity, which loads the
 * poster page into its share web view and shows a loading dialog. The main looper is then advanced
 * by hand: at 9 s there is still no toast and the loading dialog shows, and at 10 s the failure
 * toast appears and the dialog closes. setUp resets the toast and dialog shadows so leftovers from
 * earlier tests cannot satisfy assertNull or getLatestDialog.
 */
package com.melrevan.buy.common.ui.webview.delegate;

import android.app.Activity;
import android.app.Dialog;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** While the share page loads, the page's loading dialog shows; a screenshot that never comes ends it after ten seconds with a failure notice and no share dialog. */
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

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void screenshotThatNeverComesEndsInAFailureNotice() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.actionStart(caller, "https://h5.fruitshop.example/try-eat.html", "test");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Builds the share info from a link whose imageLink is URL-encoded. The activity hears the
        // event as soon as it is posted.
        EventBus.getDefault().post(new Event.ShareScreenShotEvent(SchemeShareInfoEntity.create(
                Uri.parse("pagodaBuy://share?imageLink=https%3A%2F%2Fh5.fruitshop.example%2Fposter.html"))));
        X5WebView posterView = activity.findViewById(R.id.share_web_view);
        assertEquals("https://h5.fruitshop.example/poster.html", shadowOf((WebView) posterView.getView()).getLastLoadedUrl());

        // Nine seconds is one second short of the ten-second timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(ShadowToast.getTextOfLatestToast()); // still waiting for the page
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog has no iv_share_to_we_chat view, which tells it apart from the share
        // dialog.
        assertTrue(loading != null && loading.isShowing() && loading.findViewById(R.id.iv_share_to_we_chat) == null);
        // One more second makes 9 + 1 = 10, which reaches the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("页面截图失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        // The latest dialog is still the loading one, so no share dialog was opened after the
        // failure.
        assertSame(loading, ShadowDialog.getLatestDialog()); // no share dialog
    }
}
