/*
 * Drives the coupon page against a seeded member with three coupons and one exchange code. open
 * builds CouponActivity with index 1, advances the looper past the delayed load and waits until a
 * tab title ends in a bracketed count. coupons() then counts list rows without header or footer
 * views. Tests redeem a code through the code field and exchange button, then check the row count,
 * the toast and tab titles, or follow the history button to HistoryCouponActivity. One test checks
 * that an empty code leaves the store's code record unused.
 */
package com.melrevan.buy.ui.user.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My coupons per tab with counts; a code redeemed on the page adds a coupon to the list. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // From these three coupons the main list is expected to hold one row and the history list
        // one. Redeeming GIFT8 adds a second row to the main list.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"coupons\":[{\"couponID\":\"C1\",\"memberId\":\"7\",\"status\":\"1\",\"couponMoney\":\"5\",\"appType\":\"fruit\",\"channelSeparation\":\"A\"},"
                + "{\"couponID\":\"C2\",\"memberId\":\"7\",\"status\":\"1\",\"couponMoney\":\"3\",\"appType\":\"fresh\"},"
                + "{\"couponID\":\"C3\",\"memberId\":\"7\",\"status\":\"2\",\"couponMoney\":\"9\",\"appType\":\"fruit\"}],"
                + "\"couponCodes\":[{\"code\":\"GIFT8\",\"coupon\":{\"couponMoney\":\"8\",\"appType\":\"fruit\"}}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    private CouponActivity open() {
        // the intent actionStartWithIndex builds when the gray check sends the user to this page
        // (with the stand-in's empty gray list it opens DmCouponActivity: DmCouponActivityTest)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra("index", 1);
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // loadData runs 100 ms after onCreate
        LocalServer.await(() -> String.valueOf(tabs.getTabAt(1).getText()).endsWith(")")); // the counts came
        return activity;
    }

    private static int coupons(CouponActivity activity) {
        ListView list = activity.findViewById(R.id.lv_coupon);
        // Adapter items minus header and footer rows leaves coupon rows only; for example, 4 items
        // with one header and one footer give 2 coupons.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void redeemedCodeJoinsTheList() {
        CouponActivity activity = open();
        LocalServer.await(() -> coupons(activity) == 1);
        ListView list = activity.findViewById(R.id.lv_coupon); // an unused app coupon offers 去使用
        // The first position after the headers is the first coupon row.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.coupon_item_rtv_use).getVisibility());
        ((EditText) activity.findViewById(R.id.et_coupon_code)).setText("GIFT8");
        activity.findViewById(R.id.tv_exchange_coupon).performClick();
        LocalServer.await(() -> coupons(activity) == 2);
        assertEquals(activity.getString(R.string.coupon_exchange_success), ShadowToast.getTextOfLatestToast());
        // Redeeming also refreshes the tab counts, so the first tab's title ends in (1).
        assertTrue(String.valueOf(((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).getText()).endsWith("(1)"));

        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.tv_history_coupon).performClick(); // used / expired history
        // The history page is built from the intent the coupon page started, so it receives the
        // same extras.
        HistoryCouponActivity history = Robolectric.buildActivity(HistoryCouponActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ListView used = history.findViewById(R.id.lv_coupon);
        LocalServer.await(() -> used.getAdapter() != null
                && used.getAdapter().getCount() - used.getHeaderViewsCount() - used.getFooterViewsCount() == 1);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // a frame lays the list out
        assertTrue(used.getChildAt(used.getHeaderViewsCount()).getTop() < 20); // under a thin divider, not a blank block
    }

    /** The start data: the exchange code's coupon, once redeemed, shows when it is valid from and to. */
    @Test
    public void startDataRedeemedCodeShowsItsValidity() {
        // Restarts on the seed file and logs in again, so the list and the FRUIT2024 code come
        // from that file.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        CouponActivity activity = open();
        LocalServer.await(() -> coupons(activity) == 1);
        ListView list = activity.findViewById(R.id.lv_coupon); // C1: ¥5 off from 39 yuan on
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("¥", ((TextView) first.findViewById(R.id.coupon_item_tv_RMB)).getText().toString());
        assertEquals("满39元可用", ((TextView) first.findViewById(R.id.coupon_item_tv_coupon_limitValue)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_coupon_code)).setText("FRUIT2024");
        activity.findViewById(R.id.tv_exchange_coupon).performClick();
        LocalServer.await(() -> coupons(activity) == 2);
        // The redeemed coupon is the second coupon row, after C1.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("2024-01-01 至 2099-12-31", ((TextView) row.findViewById(R.id.coupon_item_tv_limitDate)).getText().toString());
    }

    @Test
    public void emptyCodeSendsNothing() {
        CouponActivity activity = open();
        // The tap happens while the code field is still empty.
        activity.findViewById(R.id.tv_exchange_coupon).performClick();
        assertEquals(activity.getString(R.string.input_exchange_code), ShadowToast.getTextOfLatestToast());
        // The GIFT8 record in the store has no used field, so the code was not marked as redeemed.
        assertTrue(Backend.store().find("couponCodes", "code", "GIFT8").get("used") == null);
    }
}
