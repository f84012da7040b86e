package com.melrevan.vip.ui.good.composite;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fresh.detail.ui.FreshGoodsDetailActivity;
import com.melrevan.android.fresh.shopcart.FreshShopCartActivity;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.google.gson.JsonParser;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.melrevan.vip.VipScreens.all;
import static com.melrevan.vip.VipScreens.await;
import static com.melrevan.vip.VipScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A VIP special-topic page loads the activity it was opened for once the next-day city and store are known. */
@RunWith(RobolectricTestRunner.class)
public class VipCompositeActivityDetailActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"cities\":[{\"cityID\":\"1\",\"name\":\"深圳\"}],\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"S001\",\"cityID\":\"1\",\"bizType\":\"fresh\",\"isSupportVip\":\"Y\"}],"
                + "\"compositeActivities\":[{\"activityID\":\"AC1\",\"name\":\"周末鲜蛋节\",\"activityStatus\":\"1\","
                + "\"togetherMoudleList\":[{\"type\":\"2\",\"goodsList\":[{\"goodsID\":\"11\",\"goodsName\":\"土鸡蛋\",\"price\":\"1290\"}]}]},"
                + "{\"activityID\":\"AC2\",\"name\":\"别的专题\",\"togetherMoudleList\":[]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        forgetTheCart();
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Ends what the test left, so the next one starts as a new process would: its screens (no page
     * stays a next-day place and cart observer), the login, the next-day place and the cart count.
     */
    @After
    public void tearDown() {
        com.melrevan.android.fruit.biz.FruitStart.settle(1); // answers on their way land now
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        FreshStart.finish();
        forgetTheCart();
    }

    /** The next-day cart count the app keeps (an earlier test's goods would count on this page). */
    private static void forgetTheCart() {
        ReflectionHelpers.setField(CartManager.getInstance(), "cartEntity", null);
    }

    /** Switches the next-day business to the store and waits until it is the current one (and told to the pages). */
    private static void switchTo(String storeCode) {
        StoreConfigBean store = new StoreConfigBean();
        store.setStoreCode(storeCode);
        store.setStoreID("S1");
        FreshAddressManager.getInstance().switchStoreAddress(store, null);
        LocalServer.await(() -> storeCode.equals(CityStatusManager.getFreshBizCityStatus().getSafeStore().getStoreCode()));
    }

    /** Opens the page as started from a plain screen by the given call. */
    private VipCompositeActivityDetailActivity open(java.util.function.Consumer<Activity> start) {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        opened.add(host);
        start.accept(host.get());
        ActivityController<VipCompositeActivityDetailActivity> page = Robolectric.buildActivity(VipCompositeActivityDetailActivity.class,
                shadowOf(host.get()).getNextStartedActivity());
        opened.add(page);
        page.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return page.get();
    }

    @Test
    public void activityIsLoadedByItsId() {
        VipCompositeActivityDetailActivity page = open(host -> VipCompositeActivityDetailActivity.actionStartWithExtras(host, "AC1"));
        View root = page.getWindow().getDecorView();
        // the page asks for its activity once the next-day business knows its city and store (a store
        // serving no member goods would make a next-day home left open forget the place first)
        switchTo("S001");
        await(() -> withText(root, "周末鲜蛋节") != null);
        assertEquals(null, withText(root, "别的专题"));
    }

    @Test
    public void aModuleWithNoTypeDoesNotStopTheGoodsBelowIt() {
        Backend.store().add("compositeActivities", JsonParser.parseString("{\"activityID\":\"AC3\",\"name\":\"无类型专题\",\"togetherMoudleList\":["
                + "{\"activityPicList\":[]},{\"type\":\"2\",\"goodsList\":[{\"goodsID\":\"11\",\"goodsName\":\"土鸡蛋\",\"price\":\"1290\"}]}]}").getAsJsonObject());
        VipCompositeActivityDetailActivity page = open(host -> VipCompositeActivityDetailActivity.actionStartWithExtras(host, "AC3"));
        View root = page.getWindow().getDecorView();
        switchTo("S001");
        await(() -> all(root, GoodBuyLayout.class).size() == 1); // the typeless module shows as a picture row
    }

    @Test
    public void buyTapsOnSingleAndDoubleRowGoodsFillTheNextDayCartAndTheCartAreaCountsThem() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // a topic of the start data's next-day goods (number is the goods sn), opened as a next-day home banner opens it
        Backend.store().add("compositeActivities", JsonParser.parseString("{\"activityID\":\"AC9\",\"name\":\"早餐专题\",\"togetherMoudleList\":["
                + "{\"type\":\"2\",\"goodsList\":[{\"goodsID\":\"21001\",\"number\":\"FG1001\",\"goodsName\":\"农家土鸡蛋 10枚\",\"price\":\"1590\"}]},"
                + "{\"type\":\"3\",\"goodsList\":[{\"goodsID\":\"21002\",\"number\":\"FG1002\",\"goodsName\":\"鲜牛奶 950ml\",\"price\":\"1290\"}]}]}").getAsJsonObject());
        VipCompositeActivityDetailActivity page = open(host -> BusinessRouter.parseIntentByOpenType(
                new BannerContent.Builder().openType("19").openValue("AC9").source("superVip").build(), host));
        View root = page.getWindow().getDecorView();
        switchTo("0101");
        await(() -> all(root, GoodBuyLayout.class).size() == 2);
        View cartArea = page.findViewById(R.id.cartNumsLayout);

        all(root, GoodBuyLayout.class).get(0).performClick(); // the single-row egg
        await(() -> withText(cartArea, "1") != null); // the cart's answer, before the next tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        all(root, GoodBuyLayout.class).get(1).performClick(); // the double-row milk
        await(() -> withText(cartArea, "2") != null);
        assertEquals(1, Backend.store().find("freshCart", "goodsSn", "FG1001").get("count").getAsInt());
        assertEquals(1, Backend.store().find("freshCart", "goodsSn", "FG1002").get("count").getAsInt());
        // the double-row goods' picture opens its detail, as a single-row one does
        View milk = all(root, GoodBuyLayout.class).get(1);
        while (!(milk.getParent() instanceof android.widget.GridView)) milk = (View) milk.getParent();
        milk.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(FreshGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("21002", detail.getStringExtra("goodsId"));
        // the cart area opens the next-day cart
        cartArea.performClick();
        assertEquals(FreshShopCartActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
