package com.melrevan.vip.ui.good.composite;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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
}
