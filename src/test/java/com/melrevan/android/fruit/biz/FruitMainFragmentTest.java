package com.melrevan.android.fruit.biz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.mine.Views;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen shows the seeded home page once the place is checked. */
@RunWith(RobolectricTestRunner.class)
public class FruitMainFragmentTest {

    private static Activity home() {
        return FruitStart.launch(MainActivity.class, null);
    }

    /** The home's answers still on their way land now, not while the next test starts (a rerun in CI). */
    @After
    public void tearDown() {
        FruitStart.settle(10);
    }

    @Test
    public void homeShowsFocusGoodsAndOpensTheirDetail() {
        FruitStart.start("{\"FruitHomeRepository.getFruitHomePage\":{\"focusConfig\":{\"focusTemplate\":\"1\",\"focusType\":\"2\","
                + "\"goodsList\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1280\",\"takeawayAttr\":\"FRUIT\"}]}},"
                + "\"bannerSize\":{\"bannerSize\":{\"floating\":{\"width\":\"200\",\"height\":\"160\"}}},"
                + "\"FruitHomeRepository.getHomeFloating\":{\"bannerID\":\"9\",\"pic\":\"https://img.example/floating.png\"}}");
        Activity activity = home();
        View price = FruitStart.await(activity.getWindow().getDecorView(), "¥12.80");
        assertNotNull(price);
        View floating = activity.findViewById(com.melrevan.buy.R.id.floating_image);
        Views.awaitLaidOut(() -> floating.getWidth() > 0); // the floating advert's answer, laid out by frames at half its banner size
        assertEquals(AppContextHolder.INSTANCE.dip2px(100), floating.getWidth());
        ((View) price.getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A1", next.getStringExtra("goodSn"));
    }

    /** The start data: a signed-in member's home shows the orders under way, newest first, and opens one. */
    @Test
    public void startDataHomeShowsTheOrdersUnderWay() {
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        Activity activity = home();
        View decor = activity.getWindow().getDecorView();
        Banner<?, ?> banner = FruitStart.parent(FruitStart.await(decor, "配送中"), Banner.class);
        Object filled = banner.getAdapter().getData(0);
        decor.dispatchWindowFocusChanged(true); // back on the home page the carousel is filled again
        Views.awaitLaidOut(() -> banner.getAdapter().getData(0) != filled);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View sending = FruitStart.text(decor, "配送中");
        assertNotNull(sending); // the page shown is still the current one
        ((View) sending.getParent()).performClick();
        assertEquals("G4", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_orderID"));
    }

    /** The start data: the home shows the three cheapest next-day goods on sale, which lead to the next-day page. */
    @Test
    public void startDataHomeLeadsToTheNextDayGoods() throws java.io.IOException {
        FruitStart.start(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8"));
        Activity activity = home();
        assertNotNull(FruitStart.await(activity.getWindow().getDecorView(), "¥4.90")); // 上海青
        FruitStart.text(activity.getWindow().getDecorView(), "查看次日达商品").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("superVip", next.getStringExtra("extra_app_type"));
    }

    /** The start data: once the unpaid G1 is paid from its detail with the wallet, the home's order carousel shows it 待发货. */
    @Test
    public void startDataPaidOrderIsNoLongerToPayOnTheHome() {
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        Intent pay = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G1").putExtra("showPay", true);
        View detail = FruitStart.launch(FruitDmOrderDetailActivity.class, pay).getWindow().getDecorView();
        FruitStart.await(detail, "确认支付").performClick();
        FruitStart.await(detail, "确认").performClick(); // 本次用会员钱包支付45.8元
        com.melrevan.backend.LocalServer.await(() -> "30".equals(com.melrevan.backend.Backend.store().find("orders", "orderNo", "G1").get("orderStatus").getAsString()));
        Banner<?, ?> banner = FruitStart.parent(FruitStart.await(home().getWindow().getDecorView(), "配送中"), Banner.class);
        assertEquals("待发货", ((com.melrevan.android.fruit.biz.bean.DmOrderInfo) banner.getAdapter().getData(1)).getOrderStatusDesc());
    }

    /** The start data: the unpaid G1 cancelled from its detail leaves the home's order carousel. */
    @Test
    public void startDataCancelledOrderLeavesTheHome() {
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G1");
        View detail = FruitStart.launch(FruitDmOrderDetailActivity.class, open).getWindow().getDecorView();
        FruitStart.await(detail, "取消订单").performClick();
        FruitStart.await(detail, "确认取消").performClick();
        com.melrevan.backend.LocalServer.await(() -> "100".equals(com.melrevan.backend.Backend.store().find("orders", "orderNo", "G1").get("orderStatus").getAsString()));
        Banner<?, ?> banner = FruitStart.parent(FruitStart.await(home().getWindow().getDecorView(), "配送中"), Banner.class);
        assertEquals(2, banner.getAdapter().getRealCount()); // G4 and G5 (handed over, its pick-up not confirmed)
    }
}
