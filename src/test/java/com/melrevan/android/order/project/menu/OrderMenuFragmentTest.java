/*
 * Checks OrderMenuFragment's order counters against a local backend. setUp seeds orders for one
 * member plus one order for another member. show() attaches the fragment to a bare
 * FragmentActivity, and each test reads the counter TextViews by id. Logged in, the test waits for
 * the backend's answers before comparing the counts. Logged out, it checks that the counters are
 * gone and that no order request was logged.
 */
package com.melrevan.android.order.project.menu;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The order counters sum the server's status groups; logged out, they stay hidden. */
@RunWith(RobolectricTestRunner.class)
public class OrderMenuFragmentTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Member 7 owns orders A to D, each with its own status values, and order E belongs to
        // member 8. The expected counters 2, 1 and 1 add up to four, the number of member 7's
        // orders, so E must not count.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],\"orders\":["
                + "{\"memberId\":\"7\",\"goodsOrderID\":\"A\",\"orderStatus\":\"10\",\"orderType\":\"10\"},"
                + "{\"memberId\":\"7\",\"goodsOrderID\":\"B\",\"orderStatus\":\"30\",\"orderType\":\"130\"},"
                + "{\"memberId\":\"7\",\"goodsOrderID\":\"C\",\"orderStatus\":\"60\",\"orderType\":\"10\"},"
                + "{\"memberId\":\"7\",\"goodsOrderID\":\"D\",\"orderStatus\":\"1\",\"showOrderStatus\":\"1\",\"commentStatus\":\"N\",\"orderType\":\"10\"},"
                + "{\"memberId\":\"8\",\"goodsOrderID\":\"E\",\"orderStatus\":\"10\",\"orderType\":\"10\"}]}");
        // Closes any activities earlier tests left open, before this test builds its own.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    private static OrderMenuFragment show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderMenuFragment menu = new OrderMenuFragment();
        // commitNow runs the transaction at once, so getView() already returns the fragment's view
        // when bubble reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        return menu;
    }

    /** The counters as the binding places them: to pay, to deliver, to comment. */
    private static TextView bubble(OrderMenuFragment menu, int id) {
        return menu.getView().findViewById(id);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void countersShowTheMembersOrders() {
        AppStart.login("13800000001");
        OrderMenuFragment menu = show();
        // The counters fill only after the backend answers. This waits until both polled counters
        // hold text before the assertions read all three.
        LocalServer.await(() -> bubble(menu, R.id.tv_fruits_count).length() > 0 && bubble(menu, R.id.tv_store_count).length() > 0);
        assertEquals("2", bubble(menu, R.id.tv_fruits_count).getText().toString());
        assertEquals("1", bubble(menu, R.id.tv_vegetables_count).getText().toString());
        assertEquals("1", bubble(menu, R.id.tv_store_count).getText().toString());
    }

    @Test
    public void loggedOutShowsNoCounters() {
        // Logs out before the fragment starts. The last line then checks that the request log
        // holds no path containing OrderApi.
        UserConfig.getInstance().onLogoutSuccess(false);
        OrderMenuFragment menu = show();
        assertEquals(View.GONE, bubble(menu, R.id.tv_fruits_count).getVisibility());
        assertEquals(false, Backend.requestLog().stream().anyMatch(p -> p.contains("OrderApi")));
    }
}
