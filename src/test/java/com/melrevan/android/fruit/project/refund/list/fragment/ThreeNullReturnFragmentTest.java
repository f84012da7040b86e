/*
 * Checks the return centre's tab list against three seeded refund orders belonging to one user.
 * Tests open ThreeNullReturnActivity at a tab index, then pick the ThreeNullReturnFragment out of
 * the fragment manager and drive its RecyclerView and SmartRefreshLayout. Row clicks are checked
 * by reading the next started intent from the application. One test stops the backend to make
 * load-more fail. The last test restarts from the start-data file, files a refund through
 * DmRefundGoodsDetailActivity, and then opens the tab.
 */
package com.melrevan.android.fruit.project.refund.list.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity;
import com.melrevan.android.mine.Views;
import com.melrevan.android.order.fruit.R;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity;
import com.melrevan.buy.ui.threenull.ThreeNullReturnActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-time tab of the return centre lists refundable orders; new orders open their detail, old ones the refund form. */
@RunWith(RobolectricTestRunner.class)
public class ThreeNullReturnFragmentTest {

    /**
     * Seeds three orders with different orderType and canRefund values. OLD9 carries goodsOrderID
     * instead of orderNo. Login comes last so the seeded user exists.
     */
    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],\"refundOrders\":["
                + "{\"memberId\":\"M1\",\"orderNo\":\"G1\",\"orderType\":\"10\",\"canRefund\":true,\"createTime\":\"2026-12-02 10:00:00\",\"items\":[]},"
                + "{\"memberId\":\"M1\",\"goodsOrderID\":\"OLD9\",\"orderType\":\"0\",\"canRefund\":false,\"createTime\":\"2026-11-01 10:00:00\",\"items\":[]},"
                + "{\"memberId\":\"M1\",\"orderNo\":\"B3\",\"orderType\":\"130\",\"canRefund\":true,\"createTime\":\"2026-12-03 10:00:00\",\"items\":[]}]}");
        // Closes activities left by an earlier test, so getNextStartedActivity reflects only this
        // test.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        // Lets pending answers land, up to 10 rounds, before the next test starts.
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void inTimeTabListsOrdersAndOpensDetailOrRefundForm() {
        // The "index" extra 0 selects the in-time tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class).putExtra("index", 0);
        ThreeNullReturnActivity activity = Robolectric.buildActivity(ThreeNullReturnActivity.class, intent).setup().get();
        // The manager can hold several tab fragments, so this takes the first
        // ThreeNullReturnFragment found.
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThreeNullReturnFragment).findFirst().get();
        RecyclerView list = tab.getView().findViewById(R.id.rv_refund_list);
        // Two of the three seeded orders are expected on this tab. The wait also requires row 1 to
        // be bound, so that its view holder can be clicked below.
        Views.awaitLaidOut(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        View root = tab.getView();
        assertNotNull(Views.shown(root, "申请退款"));
        assertNotNull(Views.shown(root, "查看订单"));

        // Row 0 is expected to be G1: it opens FruitDmOrderDetailActivity with G1 as the "orderNo"
        // extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FruitDmOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1", detail.getStringExtra("orderNo"));

        // Row 1 opens the refund form, GoodsNotSatisfiedActivity, instead of an order detail.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent refund = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsNotSatisfiedActivity.class.getName(), refund.getComponent().getClassName());
    }

    /** A load-more that fails keeps the orders already listed (they were hidden behind 暂无数据). */
    @Test
    public void failedLoadMoreKeepsTheListedOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class).putExtra("index", 0);
        ThreeNullReturnActivity activity = Robolectric.buildActivity(ThreeNullReturnActivity.class, intent).setup().get();
        View tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThreeNullReturnFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.rv_refund_list);
        // Waits for the first page of two orders before making the next fetch fail.
        Views.awaitLaidOut(() -> list.getAdapter().getItemCount() == 2);
        // After this, the load-more request can get no answer.
        Backend.stop(); // the next page cannot be fetched
        SmartRefreshLayout refresh = tab.findViewById(R.id.refresh_layout);
        // autoLoadMore returns true only when it actually starts a load-more.
        assertTrue(refresh.autoLoadMore());
        // The layout returns to RefreshState.None once the failed load-more has been handled.
        Views.awaitLaidOut(() -> refresh.getState() == RefreshState.None);
        // The list keeps showing the orders it already had, and the empty view stays gone.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.empty_view).getVisibility());
    }

    /** The 接龙 tab, with no order to return, says so as its neighbours do (it stood blank). */
    @Test
    public void emptyTabSaysItHasNoOrders() {
        // Index 4 opens a later tab, and the filter picks the fragment whose orderType argument is
        // "150". The test then waits for 暂无数据 on that empty tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class).putExtra("index", 4);
        ThreeNullReturnActivity activity = Robolectric.buildActivity(ThreeNullReturnActivity.class, intent).setup().get();
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThreeNullReturnFragment && "150".equals(f.getArguments().getString("orderType"))).findFirst().get();
        Views.awaitLaidOut(() -> Views.shown(tab.getView(), "暂无数据") != null);
    }

    /** The start data's G2, its durian refunded from its form, stays on the in-time tab (as 查看订单) beside G3 (the tab was left empty). */
    @Test
    @Config(qualifiers = "h800dp")
    public void startDataOrderKeepsItsRowOnceRefunded() {
        // Restarts from the start-data file, so order G2 and its item 1002 come from that file.
        // The test runs with the h800dp qualifier.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // The form is addressed by order number and by the goodsSn/itemSn extra.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), DmRefundGoodsDetailActivity.class)
                .putExtra("extras_order_no", "G2").putExtra("extra_goodsSn_itemSn", "1002");
        View root = Robolectric.buildActivity(DmRefundGoodsDetailActivity.class, form).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "不新鲜") != null);
        // Picks a reason and sets the seek bar to 100 before submitting.
        Views.shown(root, "不新鲜").performClick();
        ((SeekBar) root.findViewById(R.id.seek_bar)).setProgress(100);
        // Lets 700 ms of main-looper time pass between the earlier taps and the submit click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Views.shown(root, "申请退款").performClick();
        // Blocks until the backend has stored a refund, so the tab below is loaded after the
        // refund exists.
        LocalServer.await(() -> !Backend.store().list("refunds").isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class).putExtra("index", 0);
        ThreeNullReturnActivity activity = Robolectric.buildActivity(ThreeNullReturnActivity.class, intent).setup().get();
        View tab = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ThreeNullReturnFragment).findFirst().get().getView();
        // Waits until the refunded order's amount is shown on the in-time tab. The row must still
        // offer 查看订单.
        Views.awaitLaidOut(() -> Views.shown(tab, "¥29.90") != null);
        assertNotNull(Views.shown(tab, "查看订单"));
    }
}
