/*
 * Drives order-detail links through the scheme-dispatch activity and checks which detail activity,
 * if any, gets started. setUp boots the app, seeds one backend user, logs that user in and clears
 * open activities. Each test then calls open, which drains earlier start records, creates the
 * dispatch activity with the link in its "url" extra, runs the main looper, and returns the last
 * started intent whose class name contains "OrderDetail". tearDown stops the backend after every
 * test.
 */
package com.melrevan.android.orderdetail;

import android.content.Intent;
import android.os.Looper;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.orderdetail.b2c.B2CDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.backend.Backend;
import com.melrevan.buy.component.DelegateSchemePushActivity;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An order-detail link opens the detail page its order type names; other types open none. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailPageLauncherManagerTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // The phone number seeded here is the one logged in on the next line.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m-41\"}]}");
        AppStart.login("13800000001");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Intent open(String url) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes each entry it returns, so this empty loop clears starts
        // left by earlier steps and only starts caused by this link are inspected.
        while (app.getNextStartedActivity() != null) {
            // earlier screens
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelegateSchemePushActivity.class);
        intent.putExtra("url", url);
        Robolectric.buildActivity(DelegateSchemePushActivity.class, intent).create();
        // Idling the main looper runs work the dispatch activity posted, so any start it schedules
        // reaches the queue before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        Intent found = null;
        Intent next;
        // Keeps the last match, skips other screens started along the way, and leaves found null
        // when no started class contains "OrderDetail".
        while ((next = app.getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().contains("OrderDetail")) {
                found = next;
            }
        }
        return found;
    }

    @Test
    public void orderTypeChoosesTheDetailPage() {
        Intent fruit = open("pagodabuy://online_order_detail?orderNo=N10&orderType=10");
        assertEquals(FruitDmOrderDetailActivity.class.getName(), fruit.getComponent().getClassName());
        assertEquals("N10", fruit.getStringExtra("orderNo"));
        // The -1 default makes a missing "from" extra fail instead of reading as 0.
        assertEquals(0, fruit.getIntExtra("from", -1));
        Intent b2c = open("pagodabuy://online_order_detail?orderNo=N130&orderType=130");
        assertEquals(B2CDmOrderDetailActivity.class.getName(), b2c.getComponent().getClassName());
    }

    @Test
    public void typesWithoutFruitDetailOpenNothing() {
        // Types 50 and 77 start no matching activity, so open returns null for both.
        assertNull(open("pagodabuy://online_order_detail?orderNo=N50&orderType=50"));
        assertNull(open("pagodabuy://online_order_detail?orderNo=N77&orderType=77"));
    }
}
