/*
 * Opens the return centre with an index extra that picks the starting tab, and checks its lists
 * against seeded orders. setUp seeds one member with three store orders and logs in. storeList
 * finds the store tab fragment by its simple class name and waits until its ListView adapter holds
 * all three rows. rowOpens clicks a row built straight from the adapter and reports which activity
 * the application started, or null. The seed-file tests go through startDataTab and check layout:
 * full-width rows on the first tab, and the store row's total label placed before its amount on
 * the same line.
 */
package com.melrevan.buy.ui.threenull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.aftersale.store.StoreAfterSaleActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store tab of the three-null return centre lists refundable store orders. */
@RunWith(RobolectricTestRunner.class)
public class ThreeNullReturnActivityTest {
    /**
     * Public and written as a bare JSON member, so other tests can splice it into their own seed
     * object between braces. T1 is refundable and its limit time has passed, T2 is refundable with
     * a limit far ahead and a toast text, and T3 is not refundable and already refunded. The row
     * tests expect the rows in this order.
     */
    public static final String STORE_ORDERS = "\"storeOrders\":["
            + "{\"memberId\":\"7\",\"orderTicket\":\"T1\",\"isAllowRefund\":\"Y\",\"refundLimitTime\":\"2020-01-01 00:00:00\",\"orderMaxRefundAmount\":\"2000\","
            + "\"orderActualAmount\":\"2000\",\"createTime\":\"2026-12-01 10:00:00\",\"storeGoodsList\":[{\"goodsNumber\":\"S1\",\"goodsName\":\"香蕉\",\"maxRefundAmount\":\"2000\"}]},"
            + "{\"memberId\":\"7\",\"orderTicket\":\"T2\",\"isAllowRefund\":\"Y\",\"refundLimitTime\":\"2099-01-01 00:00:00\",\"refundToastContent\":\"购物满2小时后可申请\","
            + "\"orderActualAmount\":\"990\",\"createTime\":\"2026-12-02 10:00:00\"},"
            + "{\"memberId\":\"7\",\"orderTicket\":\"T3\",\"isAllowRefund\":\"N\",\"orderFlowState\":\"REFUNDED\",\"orderActualAmount\":\"500\",\"createTime\":\"2026-11-02 10:00:00\"}]";

    @Before
    public void setUp() {
        AppStart.start(null);
        // Concatenation puts the storeOrders member beside users inside one object.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}]," + STORE_ORDERS + "}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Opens the return centre on the store tab as the "mine" page does and waits for its list. */
    public static ListView storeList() {
        // Index 3 opens the return centre on the store tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class).putExtra("index", 3);
        ThreeNullReturnActivity activity = Robolectric.buildActivity(ThreeNullReturnActivity.class, intent).setup().get();
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("StoreThreeNullReturnFragment")).findFirst().get();
        ListView list = tab.getView().findViewById(R.id.refund_list_view);
        // Waits for both the adapter and all three seeded orders, then lets 50 ms of posted work
        // run so the rows are ready to build.
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list;
    }

    /**
     * Builds the row view directly from the adapter and clicks it, so no layout pass is needed. It
     * returns null when the click started nothing, as when a row only shows a toast.
     */
    private static String rowOpens(ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void refundableOrderOpensTheRefundFormOthersTheAfterSalePage() {
        ListView list = storeList();
        assertEquals(GoodsNotSatisfiedActivity.class.getName(), rowOpens(list, 0));
        assertEquals(StoreAfterSaleActivity.class.getName(), rowOpens(list, 2));
    }

    @Test
    public void refundBeforeTheLimitTimeOnlyExplains() {
        ListView list = storeList();
        assertEquals(null, rowOpens(list, 1));
        // The toast text is T2's refundToastContent, shown because its limit time is still ahead.
        assertEquals("购物满2小时后可申请", ShadowToast.getTextOfLatestToast());
    }

    /** The start data: the return centre opens on 及时达 (as 我的 → 三无退货 does), its finished orders G2, G3 and G6 in rows as wide as the list (they wrapped to their pictures). */
    @Test
    public void startDataInTimeRowsSpanTheList() {
        // The fragment whose orderType argument is "10" is the first tab; the seed file gives it
        // three finished orders.
        RecyclerView list = startDataTab(0, f -> f.getArguments() != null && "10".equals(f.getArguments().getString("orderType"))).getView().findViewById(R.id.rv_refund_list);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The first row's width must equal the list's.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
    }

    /** The start data's store order on the store tab: 合计： is read with its amount after it, on its line. */
    @Test
    public void startDataStoreRowShowsItsTotalAfterTheLabel() {
        ListView list = startDataTab(3, f -> f.getClass().getSimpleName().equals("StoreThreeNullReturnFragment")).getView().findViewById(R.id.refund_list_view);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // Measured exactly 320 px wide with height at most 2000, then laid out at that size, so
        // the two text views have positions to compare without a window.
        row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 320, row.getMeasuredHeight());
        View total = row.findViewById(R.id.tv_store_order_good_count);
        View amount = row.findViewById(R.id.tv_store_order_actual_amount);
        assertEquals("¥23.50", ((TextView) amount).getText().toString());
        // The label ends at or before the amount's left edge and shares its top, which means same
        // line, label first.
        assertTrue(total.getRight() <= amount.getLeft() && total.getTop() == amount.getTop());
    }

    /** The return centre on the start data, opened on tab index: its tab that matches. */
    private static Fragment startDataTab(int index, java.util.function.Predicate<Fragment> tab) {
        // Restarts on the seed file and logs in again before the activity is built, so its tabs
        // load that file's data.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class).putExtra("index", index);
        ThreeNullReturnActivity activity = Robolectric.buildActivity(ThreeNullReturnActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().getFragments().stream().filter(tab).findFirst().get();
    }
}
