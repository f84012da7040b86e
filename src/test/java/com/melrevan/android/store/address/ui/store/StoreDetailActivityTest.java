/*
 * Robolectric tests of a store's detail page for a logged-in member. setUp seeds one store, S1,
 * with an address but no phone number, and logs in as the seeded user. The first test opens S1 by
 * store code, waits for the server's address, checks the layout leaves room under the map, expects
 * a toast when contacting a store without a number, and collects the store. The second opens store
 * 0101 from the start data and checks its name, open state and offered telephone number.
 */
package com.melrevan.android.store.address.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.android.store.address.R;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store's detail from the server; collecting it; calling a store without a phone number. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // S1 has no phone field, which the contact-store toast below relies on.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"stores\":[{\"storeCode\":\"S1\",\"storeID\":\"1\",\"shortName\":\"科技园店\",\"address\":\"科技园南区3栋\","
                + "\"cityID\":\"440300\",\"lat\":\"22.54\",\"lon\":\"114.05\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void detailShowsTheStoreAndCollectsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("storeCode", "S1").putExtra("distance", "800").putExtra("is_fruit", true);
        Activity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        TextView address = activity.findViewById(R.id.tv_address);
        // The address comes from the server's detail, so seeing it means the page has applied the
        // answer before anything else is checked.
        Views.awaitLaidOut(() -> "科技园南区3栋".equals(address.getText().toString()));
        assertEquals("科技园店", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());

        assertTrue(activity.findViewById(R.id.tv_contact_store).getHeight() > 0); // the map leaves room for the store's rows
        assertTrue(activity.findViewById(R.id.iv_location).getWidth() > 0); // the map's locate button shows
        activity.findViewById(R.id.tv_contact_store).performClick();
        // With no phone number seeded, contacting the store shows this toast instead of offering a
        // call.
        assertEquals("未获取到店家电话号码", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rtv_collect).performClick();
        // Waits for the collect request to reach the server; the record must name S1.
        Views.awaitLaidOut(() -> Backend.store().list("collectStores").size() == 1);
        assertEquals("S1", Backend.store().list("collectStores").get(0).get("storeCode").getAsString());
    }

    /** The start data's store: named, open, and its telephone offered by 联系门店. */
    @Test
    public void startDataStoreIsNamedAndOpen() {
        AppStart.start("stubs/data/seed.json"); // what the README's start serves
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("storeCode", "0101");
        Activity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        Views.awaitLaidOut(() -> "福田区人民路1号".equals(((TextView) activity.findViewById(R.id.tv_address)).getText().toString()));
        assertEquals("人民路店", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());
        // The closed label stays GONE, so the store is shown as open.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_store_closed).getVisibility());
        activity.findViewById(R.id.tv_contact_store).performClick(); // the store's number is offered for a call
        // After the click the store's number must appear somewhere in the window, not only in a
        // particular view.
        Views.awaitLaidOut(() -> Views.shown(activity.getWindow().getDecorView(), "0755-00000001") != null);
    }
}
