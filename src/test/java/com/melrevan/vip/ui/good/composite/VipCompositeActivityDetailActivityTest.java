package com.melrevan.vip.ui.good.composite;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.google.gson.JsonParser;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.melrevan.vip.VipScreens.all;
import static com.melrevan.vip.VipScreens.await;
import static com.melrevan.vip.VipScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B15: a VIP special-topic page loads the activity it was opened for once the next-day city and store are known. */
@RunWith(RobolectricTestRunner.class)
public class VipCompositeActivityDetailActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"cities\":[{\"cityID\":\"1\",\"name\":\"深圳\"}],\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"S001\",\"cityID\":\"1\",\"bizType\":\"fresh\"}],"
                + "\"compositeActivities\":[{\"activityID\":\"AC1\",\"name\":\"周末鲜蛋节\",\"activityStatus\":\"1\","
                + "\"togetherMoudleList\":[{\"type\":\"2\",\"goodsList\":[{\"goodsID\":\"11\",\"goodsName\":\"土鸡蛋\",\"price\":\"1290\"}]}]},"
                + "{\"activityID\":\"AC2\",\"name\":\"别的专题\",\"togetherMoudleList\":[]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    private ActivityController<VipCompositeActivityDetailActivity> opened;

    @After
    public void tearDown() {
        if (opened != null) opened.pause().stop().destroy(); // no longer told of cart and place changes
        UserConfig.getInstance().onLogoutSuccess(false); // the next test starts as a guest
    }

    @Test
    public void activityIsLoadedByItsId() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VipCompositeActivityDetailActivity.actionStartWithExtras(host, "AC1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        VipCompositeActivityDetailActivity page = Robolectric.buildActivity(VipCompositeActivityDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View root = page.getWindow().getDecorView();
        // the page asks for its activity once the next-day business knows its city and store
        StoreConfigBean store = new StoreConfigBean();
        store.setStoreCode("S001");
        store.setStoreID("S1");
        FreshAddressManager.getInstance().switchStoreAddress(store, null);
        await(() -> withText(root, "周末鲜蛋节") != null);
        assertEquals(null, withText(root, "别的专题"));
    }

    @Test
    public void buyTapsOnSingleAndDoubleRowGoodsFillTheNextDayCartAndTheCartAreaCountsThem() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // a topic of the start data's next-day goods (number is the goods sn), opened as a next-day home banner opens it
        Backend.store().add("compositeActivities", JsonParser.parseString("{\"activityID\":\"AC9\",\"name\":\"早餐专题\",\"togetherMoudleList\":["
                + "{\"type\":\"2\",\"goodsList\":[{\"goodsID\":\"21001\",\"number\":\"FG1001\",\"goodsName\":\"农家土鸡蛋 10枚\",\"price\":\"1590\"}]},"
                + "{\"type\":\"3\",\"goodsList\":[{\"goodsID\":\"21002\",\"number\":\"FG1002\",\"goodsName\":\"鲜牛奶 950ml\",\"price\":\"1290\"}]}]}").getAsJsonObject());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessRouter.parseIntentByOpenType(new BannerContent.Builder().openType("19").openValue("AC9").source("superVip").build(), host);
        opened = Robolectric.buildActivity(VipCompositeActivityDetailActivity.class, shadowOf(host).getNextStartedActivity());
        VipCompositeActivityDetailActivity page = opened.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View root = page.getWindow().getDecorView();
        StoreConfigBean store = new StoreConfigBean();
        store.setStoreCode("0101");
        store.setStoreID("S1");
        FreshAddressManager.getInstance().switchStoreAddress(store, null);
        await(() -> all(root, GoodBuyLayout.class).size() == 2);
        View cartArea = page.findViewById(R.id.cartNumsLayout);

        all(root, GoodBuyLayout.class).get(0).performClick(); // the single-row egg
        await(() -> withText(cartArea, "1") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        all(root, GoodBuyLayout.class).get(1).performClick(); // the double-row milk
        await(() -> withText(cartArea, "2") != null);
        assertEquals(1, Backend.store().find("freshCart", "goodsSn", "FG1001").get("count").getAsInt());
        assertEquals(1, Backend.store().find("freshCart", "goodsSn", "FG1002").get("count").getAsInt());
    }
}
