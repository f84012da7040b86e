/*
 * Opens the receipt history page as a seeded, logged-in user. It checks that the title bar shows
 * the page title and that tapping the back image finishes the page. setUp starts the app, seeds
 * one user, logs in, closes leftover pages and sets a cached flag before the page opens. tearDown
 * settles pending answers before the backend stops.
 */
package com.melrevan.android.base;

import android.content.Intent;
import android.os.Looper;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.receipt.OpenReceiptHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page's title bar shows its title and its back button closes the page. */
@RunWith(RobolectricTestRunner.class)
public class CommonHeaderTitleComponentTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m-42\"}]}");
        AppStart.login("13800000001");
        // Pages from earlier tests are closed so the one built here is the only one.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    @After
    public void tearDown() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10); // answers still on their way land now, not while the next test starts
        Backend.stop();
    }

    @Test
    public void titleBarShowsTheTitleAndBackClosesThePage() {
        // The intent names the page class explicitly and carries no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenReceiptHistoryActivity.class);
        OpenReceiptHistoryActivity page = Robolectric.buildActivity(OpenReceiptHistoryActivity.class, intent).setup().get();
        // Queued main-looper work runs first, so a title set after creation is already shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Views.shown(page.getWindow().getDecorView(), "开票历史"));
        // The page is not finishing before the tap, so the later check shows that the tap itself
        // finished it.
        assertFalse(page.isFinishing());
        page.findViewById(R.id.setup_com_back_img).performClick();
        assertTrue(page.isFinishing());
    }
}
