/*
 * Seeds one member and one paid self-pickup order in state 80, logs that member in, opens the
 * order's detail page and collects every visible text on it. The single test checks that the
 * pickup title and the spaced pickup code are shown and that the delivery banner is not.
 */
package com.melrevan.android.fruit.project.orderdetail;

import android.content.Intent;
import android.view.View;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivityTest;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A paid self-pickup order in state 80 reads as waiting for pickup: pickup title and code, no rider map. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailBeanProxyTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // The combination under test is orderStatus 80, paymentStatus 20 and dispatchType 30;
        // memberId M1 ties the order to the phone number that logs in below, and amounts are
        // strings in cents.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G9\",\"orderNo\":\"G9\",\"orderType\":\"10\",\"orderStatus\":\"80\",\"paymentStatus\":20,\"dispatchType\":30,"
                + "\"pickUpCode\":\"12345678\",\"endDispatchTime\":\"2026-12-01 11:00:00\",\"createTime\":\"2026-12-01 10:00:00\","
                + "\"store\":{\"storeName\":\"莲花门店\",\"shortName\":\"莲花门店\",\"storeCode\":\"S001\"},"
                + "\"payment\":{\"shouldPrice\":\"1000\",\"totalPrice\":\"1000\"},\"items\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"quantity\":1,\"actualAmount\":\"1000\"}]}]}");
        // Closes activities left over from earlier tests before logging in, so the page built
        // below starts from an empty stack.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Logs in by the seeded phone number, which maps to member M1, so G9 is that member's
        // order.
        AppStart.login("13800000001");
    }

    @Test
    public void selfPickupWaitingReadsAsPickup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G9");
        FruitDmOrderDetailActivity page = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits until the goods row shows 苹果, a sign the order has been loaded and drawn, before
        // any text is collected.
        Views.awaitLaidOut(() -> Views.shown(root, "苹果") != null);
        // texts keeps only visible TextViews with non-empty text, so hidden sections never count
        // toward the checks below.
        List<String> shown = FruitDmOrderDetailActivityTest.texts(root, new ArrayList<>());
        // The stored code 12345678 must read as two groups of four, 1234 5678; the whole list is
        // the failure message, so a miss shows what the page did show.
        assertTrue(shown.toString(), shown.contains("待自提") && shown.contains("自提码：1234 5678"));
        assertFalse(shown.contains("您的订单配送中"));
    }
}
