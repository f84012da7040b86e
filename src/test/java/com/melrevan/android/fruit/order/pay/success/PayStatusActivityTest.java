package com.melrevan.android.fruit.order.pay.success;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.order.pay.success.popup.PaySuccessAdPopupView;
import com.melrevan.android.fruit.order.pay.success.widget.PayEllipsisAnimationView;
import com.melrevan.android.fruit.project.confirm.order.FruitConfirmOrderActivityTest;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order placed on the confirm page, its payment started; the status page polls while unpaid, then shows success (with the store's advert) and opens the order. */
@RunWith(RobolectricTestRunner.class)
public class PayStatusActivityTest {

    private static long polls() {
        return new ArrayList<>(Backend.requestLog()).stream().filter(p -> p.endsWith("PayStatusQuery/queryPayResult")).count();
    }

    private static Intent next(Class<?> type) {
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void unpaidKeepsPollingThenPaidShowsSuccessAndOpensTheOrder() throws InterruptedException {
        // paid with WeChat, which told the app it paid (no WeChat here to say so): the pay opens the status page
        // for the order's payment, which the stand-in leaves waiting
        FruitConfirmOrderActivityTest.placePickUpOrder("");
        JsonObject order = Backend.store().list("orders").get(0);
        PayStatusActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), order.get("goodsOrderID").getAsString(), order.get("orderType").getAsString(),
                new ArrayList<>(java.util.Collections.singletonList(order.get("payOrderNo").getAsString())), false);
        PayStatusActivity page = Robolectric.buildActivity(PayStatusActivity.class, next(PayStatusActivity.class)).setup().get();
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

        // the payment stand-in reports success for this order's payment
        Backend.seed("{\"adverts\":[{\"position\":\"paySuccess\",\"bannerID\":\"AD3\",\"pic\":\"img/ad.png\"}]}");
        Backend.store().list("payOrders").get(0).addProperty("payState", "SUCCESS");
        TextView viewOrder = FruitStart.await(screen, "查看订单");
        assertNotNull(viewOrder);
        assertNotNull(FruitStart.await(screen, "支付成功"));
        assertNotNull(FruitStart.await(() -> FruitStart.view(screen, PaySuccessAdPopupView.class))); // the store's pay-success advert (the success info's answer)
        assertNotNull(FruitStart.text(screen, "莲花门店\n" + order.get("showedDeliveryTime").getAsString())); // the slot chosen, as the order shows it
        View call = FruitStart.text(screen, "联系门店"); // a pick-up order: the bottom button calls the store
        while (!call.hasOnClickListeners()) call = (View) call.getParent(); // a tap reaches the clickable view around the label
        call.performClick();
        assertNotNull(FruitStart.await(screen, "0755-1234")); // the store's phone to call
        viewOrder.performClick();
        assertEquals(order.get("goodsOrderID").getAsString(), next(FruitDmOrderDetailActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void startDataPaidOrderShowsTheStoreAdvert() {
        AppStart.start("stubs/data/seed.json"); // what the README's start serves
        AppStart.login("13800000001");
        JsonObject pay = Backend.store().list("payOrders").get(0);
        JsonObject order = Backend.store().find("orders", "payOrderNo", pay.get("payOrderNo").getAsString());
        pay.addProperty("payState", "SUCCESS"); // the payment stand-in reports the member's unpaid order paid
        PayStatusActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), order.get("goodsOrderID").getAsString(), order.get("orderType").getAsString(),
                new ArrayList<>(java.util.Collections.singletonList(pay.get("payOrderNo").getAsString())), true);
        View screen = Robolectric.buildActivity(PayStatusActivity.class, next(PayStatusActivity.class)).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "支付成功"));
        assertNotNull(FruitStart.await(() -> FruitStart.view(screen, PaySuccessAdPopupView.class))); // once the success info answers
        View cart = FruitStart.await(() -> screen.findViewById(com.melrevan.buy.R.id.iv_shop_cart));
        assertNotNull(FruitStart.await(() -> cart.getWidth() > 0 ? cart : null)); // the cart badge shows its icon
    }

    /** The paying dots taken off the screen at once: none of their pulses starts later, off the screen. */
    @Test
    public void dotsTakenOffAtOnceStartNoPulse() {
        android.app.Activity activity = FruitStart.launch(android.app.Activity.class, null);
        AppContextHolder.init(activity.getApplication());
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        PayEllipsisAnimationView dots = new PayEllipsisAnimationView(activity);
        screen.addView(dots);
        screen.removeView(dots); // e.g. the page closed within the 1.2 s the pulses take to start
        long start = SystemClock.uptimeMillis();
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        // here each animation frame moves the clock on as it runs, so a started pulse would carry it seconds further
        assertEquals(start + 1300, SystemClock.uptimeMillis());
    }
}
