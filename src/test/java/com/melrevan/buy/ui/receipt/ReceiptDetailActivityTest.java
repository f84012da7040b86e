package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A46 error path: the server's answer for an unknown invoice reaches the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptDetailActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],\"invoices\":[]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    @Test
    public void unknownInvoiceShowsTheServersMessage() {
        Activity orderDetail = Robolectric.buildActivity(Activity.class).setup().get();
        ReceiptDetailActivity.actionStart(orderDetail, "O2O", "SN404", "");
        Intent intent = shadowOf(orderDetail).getNextStartedActivity();
        Robolectric.buildActivity(ReceiptDetailActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        LocalServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发票不存在", ShadowToast.getTextOfLatestToast());
    }
}
