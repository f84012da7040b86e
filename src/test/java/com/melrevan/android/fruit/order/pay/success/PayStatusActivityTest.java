package com.melrevan.android.fruit.order.pay.success;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C23: the status page polls an unpaid order without showing success; once the payment is confirmed it shows the success page, which opens the order. */
@RunWith(RobolectricTestRunner.class)
public class PayStatusActivityTest {

    private static long polls() {
        return new ArrayList<>(Backend.requestLog()).stream().filter(p -> p.endsWith("PayStatusQuery/queryPayResult")).count();
    }

    @Test
    public void unpaidKeepsPollingThenPaidShowsSuccessAndOpensTheOrder() throws InterruptedException {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G1\",\"orderNo\":\"G1\",\"orderType\":\"10\",\"payOrderNo\":\"P1\",\"buyPattern\":0,\"deliveryTime\":\"明天 10:00-11:00\"}],"
                + "\"payOrders\":[{\"memberId\":\"M1\",\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\",\"payAmount\":\"16.00\",\"payState\":\"WAIT\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayStatusActivity.start(caller, "G1", "10", new ArrayList<>(Collections.singletonList("P1")), false);
        PayStatusActivity page = Robolectric.buildActivity(PayStatusActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View screen = page.getWindow().getDecorView();

        // not paid: the page keeps asking and shows no success
        assertNotNull(FruitStart.await(screen, "正在查询支付结果…"));
        long end = System.currentTimeMillis() + 20_000;
        while (polls() < 3 && System.currentTimeMillis() < end) {
            assertNull(FruitStart.text(screen, "查看订单"));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(polls() >= 3);
        assertNull(FruitStart.text(screen, "查看订单"));

        // the payment stand-in reports success for this order
        Backend.store().find("payOrders", "payOrderNo", "P1").addProperty("payState", "SUCCESS");
        TextView viewOrder = FruitStart.await(screen, "查看订单");
        assertNotNull(viewOrder);
        assertNotNull(FruitStart.await(screen, "支付成功"));
        assertNotNull(FruitStart.text(screen, "明天 10:00-11:00"));
        View home = FruitStart.text(screen, "继续逛逛");
        while (!home.hasOnClickListeners()) home = (View) home.getParent(); // a tap reaches the clickable view around the label
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        viewOrder.performClick();
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("G1", next[0].getStringExtra("orderNo"));
    }
}
