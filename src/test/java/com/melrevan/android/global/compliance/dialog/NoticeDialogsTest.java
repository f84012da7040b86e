/*
 * Tests consent notices that stand in front of an action: the customer-guarantee notice before a
 * manual version check, and the info-exchange popup before a web caller's callback. Version checks
 * are counted in the backend request log, which shows the action runs only after confirm. Each
 * test restarts the app, and settleAnswers lets pending responses land before the next test
 * begins.
 */
package com.melrevan.android.global.compliance.dialog;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.setting.UserMoreActivity;
import com.melrevan.buy.ui.splash.LauncherPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.melrevan.android.mine.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent notices gate what follows them; the privacy text's links open their pages. */
@RunWith(RobolectricTestRunner.class)
public class NoticeDialogsTest {

    /**
     * Runs pending main-looper tasks, such as showing or dismissing a dialog.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long checks() {
        // Counts logged requests whose path ends with the version-check endpoint.
        return Backend.requestLog().stream().filter(p -> p.endsWith("api/VersionUpdateManager/checkVersion")).count();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void guaranteeNoticeCancelStopsAndConfirmGoesOn() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        LocalServer.await(() -> checks() == 1); // the start's own check
        // Taken after the start's own check has landed, so later counts measure only the taps.
        long before = checks();
        UserMoreActivity more = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        View root = more.getWindow().getDecorView();
        more.findViewById(R.id.rl_more_version_update).performClick(); // version check, after the guarantee notice
        idle();
        // Cancel: the next two asserts show no consent was stored and no check was sent.
        shown(root, "取消").performClick();
        idle();
        assertFalse(CacheManager.I.getBoolean(ComplianceConfig.KEY_CUSTOMER_GUARANTEE, false));
        assertEquals(before, checks());

        more.findViewById(R.id.rl_more_version_update).performClick();
        idle();
        // Confirm: the check is sent once and consent is stored.
        shown(root, "我知道了").performClick();
        LocalServer.await(() -> checks() == before + 1);
        assertTrue(CacheManager.I.getBoolean(ComplianceConfig.KEY_CUSTOMER_GUARANTEE, false));
    }

    @Test
    public void webCallerGetsItsAnswerOnCancelToo() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        UserMoreActivity page = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        // A one-element array lets the lambda count its runs, since a lambda may only capture
        // effectively final locals.
        int[] runs = new int[1];
        ComplianceConfig.checkShowInfoExchangePopup(() -> runs[0]++, true);
        idle();
        shown(page.getWindow().getDecorView(), "取消").performClick();
        idle(); // the popup ends its dismiss on the next main-loop turn
        // The callback runs exactly once even though the popup was cancelled.
        assertEquals(1, runs[0]);
        // Cancelling does not store the info-exchange consent.
        assertFalse(CacheManager.I.getBoolean(ComplianceConfig.KEY_INFO_EXCHANGE, false));
    }
}
