/*
 * Seeds a paid order in state 80 with dispatch type 1, store and receiver coordinates and one
 * rider in its logistics, logs its member in and opens its detail page. Both tests wait for the
 * rider's name and phone to show, rename the rider in the stored order, then move the main looper
 * past a minute to see the page ask again. The first checks that the new name appears; the second
 * also counts the map's overlays before and after the refresh.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** An order on its way shows its rider on the map cell, and the rider is asked again a minute later. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryMapCellTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Three places are seeded: the store, the receiver and the rider in carrierData, whose
        // deliveryName and deliveryMobile make up the rider line the tests look for.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G8\",\"orderNo\":\"G8\",\"orderType\":\"10\",\"orderStatus\":\"80\",\"paymentStatus\":20,\"dispatchType\":1,"
                + "\"endDispatchTime\":\"2026-12-01 11:00:00\",\"createTime\":\"2026-12-01 10:00:00\","
                + "\"store\":{\"storeName\":\"莲花门店\",\"storeCode\":\"S001\",\"latitude\":\"22.5431\",\"longitude\":\"114.0579\"},"
                + "\"receiver\":{\"name\":\"王先生\",\"mobile\":\"13800000001\",\"latitude\":\"22.5500\",\"longitude\":\"114.0600\"},"
                + "\"payment\":{\"shouldPrice\":\"1000\",\"totalPrice\":\"1000\"},\"items\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"quantity\":1,\"actualAmount\":\"1000\"}],"
                + "\"logistics\":[{\"carrierData\":[{\"deliveryName\":\"张师傅\",\"deliveryMobile\":\"13900000000\",\"latitude\":\"22.5450\",\"longitude\":\"114.0590\"}]}]}]}");
        // Closes activities left over from earlier tests, so each test builds its page on an empty
        // stack.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Logs in as member M1, who owns G8.
        AppStart.login("13800000001");
    }

    @Test
    public void riderShownAndRefreshedEveryMinute() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G8");
        FruitDmOrderDetailActivity page = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits for the rider line, the name and mobile joined by one space.
        Views.awaitLaidOut(() -> Views.shown(root, "张师傅 13900000000") != null);
        assertNotNull(Views.shown(root, "您的订单配送中"));

        // the rider hands over; the next ask comes a minute later
        JsonObject rider = Backend.store().list("orders").get(0).getAsJsonArray("logistics").get(0).getAsJsonObject()
                .getAsJsonArray("carrierData").get(0).getAsJsonObject();
        // Edits the order object the store holds, so only an answer fetched after this point can
        // carry 李师傅.
        rider.addProperty("deliveryName", "李师傅");
        // 61 seconds takes the main looper one second past the one-minute refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The name changes only if the page asked the backend again.
        Views.awaitLaidOut(() -> Views.shown(root, "李师傅 13900000000") != null);
    }

    @Test
    public void theMinuteRefreshRedrawsTheRouteInPlaceOfTheOldOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G8");
        FruitDmOrderDetailActivity page = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits until the map view exists and its route is fully drawn before the refresh starts.
        Views.awaitLaidOut(() -> FruitStart.view(root, MapView.class) != null && FruitStart.view(root, MapView.class).getMap().getOverlays().size() == 3); // the line and its two end markers

        // a minute later the rider is asked again and the route drawn anew
        Backend.store().list("orders").get(0).getAsJsonArray("logistics").get(0).getAsJsonObject()
                .getAsJsonArray("carrierData").get(0).getAsJsonObject().addProperty("deliveryName", "李师傅");
        // As in the first test, one second past the minute so the timed refresh runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Views.awaitLaidOut(() -> Views.shown(root, "李师傅 13900000000") != null);
        // One more second lets the redraw that follows the new answer finish before the overlays
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Still three after the refresh: a route added beside the old one instead of replacing it
        // would give six.
        assertEquals(3, FruitStart.view(root, MapView.class).getMap().getOverlays().size());
        page.finish();
    }
}
