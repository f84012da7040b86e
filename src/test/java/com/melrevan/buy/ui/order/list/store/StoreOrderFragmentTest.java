/*
 * Exercises the order list's store tab and next-day tab over a local backend. setUp seeds three
 * store orders, two for member 7 and one for member 8, then logs member 7 in; two tests reload the
 * packaged start data instead and follow its store order into the 三无退货 form and the 评价 page. Each
 * test opens OrderListActivity at a tab index and finds that tab's fragment by type among the
 * support fragments. It polls LocalServer.await on the adapter's count before reading rows built
 * with getView. storeTab wraps the lookup for tab 3 and expects exactly one order.
 */
package com.melrevan.buy.ui.order.list.store;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.order.project.list.OrderListActivity;
import com.melrevan.android.order.project.list.OrderListActivityTest;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedDetailActivity;
import com.melrevan.buy.ui.order.list.vip.AllVipOrderFragment;
import com.melrevan.vip.VipScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-store order tab lists the member's store orders, newest first, and offers a call to the store; an empty next-day tab says so. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderFragmentTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // T2 has the later lastUpdate, so newest-first puts it at position 0. T9 belongs to member
        // 8 and must be left out, which leaves a count of 2. Amounts are in cents: 990 shows as
        // ¥9.90.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],\"storeOrders\":["
                + "{\"memberId\":\"7\",\"orderTicket\":\"T1\",\"lastUpdate\":\"2026-12-01 10:00:00\",\"tradeTime\":\"2026-12-01 10:00:00\",\"orderAmount\":\"1250\","
                + "\"storePhone\":\"0755-1234567\",\"storeGoodsList\":[{\"goodsNumber\":\"S1\",\"goodsName\":\"香蕉\"}]},"
                + "{\"memberId\":\"7\",\"orderTicket\":\"T2\",\"lastUpdate\":\"2026-12-03 10:00:00\",\"tradeTime\":\"2026-12-03 10:00:00\",\"orderAmount\":\"990\","
                + "\"storePhone\":\"0755-7654321\",\"storeGoodsList\":[{\"goodsNumber\":\"S2\",\"goodsName\":\"苹果\"}]},"
                + "{\"memberId\":\"8\",\"orderTicket\":\"T9\",\"lastUpdate\":\"2026-12-04 10:00:00\",\"storeGoodsList\":[]}]}");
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
    public void storeOrdersAreListedAndTheStoreCanBeCalled() {
        // Index 3 opens the list on the tab held by a StoreOrderFragment.
        OrderListActivity list = OrderListActivityTest.open(3);
        StoreOrderFragment tab = (StoreOrderFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoreOrderFragment).findFirst().get();
        ListView orders = tab.getView().findViewById(R.id.order_list_lv_orders);
        // The adapter is set asynchronously, so the null check comes before the count; a count of
        // 2 also shows that member 8's order is excluded.
        LocalServer.await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 2);
        // With no recycled view, getView inflates a fresh row for position 0, the newest order T2.
        View newest = orders.getAdapter().getView(0, null, orders);
        assertEquals("¥9.90", ((TextView) newest.findViewById(R.id.tv_order_amount)).getText().toString());

        newest.findViewById(R.id.rtv_call_store).performClick();
        // Idling 50 ms lets the call dialog's fragment transaction commit before the dialog is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialog_make_call");
        assertEquals(true, dialog != null && dialog.isAdded());
    }

    @Test
    public void emptyNextDayTabSaysSo() {
        // Index 1 opens the next-day tab, held by an AllVipOrderFragment; the seed has no orders
        // besides store orders, so this tab must show its empty view.
        OrderListActivity list = OrderListActivityTest.open(1);
        View tab = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllVipOrderFragment).findFirst().get().getView();
        // isShown is true only once the empty container and all its ancestors are visible.
        LocalServer.await(() -> tab.findViewById(R.id.order_list_linear_empty_contain).isShown());
        assertEquals("暂无订单", ((TextView) tab.findViewById(R.id.tv_empty)).getText().toString());
        assertEquals("继续逛逛", ((TextView) tab.findViewById(R.id.tv_go_home)).getText().toString());
    }

    /** The start data: the 门店订单 tab lists the member's store order, with its amount and 评价. */
    @Test
    public void startDataListsTheStoreOrder() {
        // Restarts on the packaged start data, which replaces setUp's seed, and logs in again
        // after the restart.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        OrderListActivity list = OrderListActivityTest.open(3);
        ListView orders = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoreOrderFragment).findFirst().get().getView().findViewById(R.id.order_list_lv_orders);
        // The start data gives the member a single store order, T1.
        LocalServer.await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals("¥23.50", ((TextView) row.findViewById(R.id.tv_order_amount)).getText().toString());
        // A row from getView is not attached, so it is measured at exactly 320 px wide and at most
        // 2000 px high, then laid out, to give its labels real positions.
        row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 320, row.getMeasuredHeight());
        View total = row.findViewById(R.id.tv_order_count); // 合计： is read with the amount after it, on its line
        // The total ends left of the amount and shares its top, so both are on one line with the
        // total first.
        assertTrue(total.getRight() <= row.findViewById(R.id.tv_order_amount).getLeft() && total.getTop() == row.findViewById(R.id.tv_order_amount).getTop());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rtv_comment).getVisibility());

        row.findViewById(R.id.rtv_complaint_and_refund).performClick(); // 三无退货: a good's page offers the refund reasons
        // The row starts the form from the application context, so its intent is taken from the
        // application's shadow.
        GoodsNotSatisfiedActivity form = Robolectric.buildActivity(GoodsNotSatisfiedActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView goods = form.findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        LocalServer.await(() -> goods.getAdapter().getCount() == 1);
        // Clicking position 0 makes the form start the good's page for a result, and that request
        // is read from the form's shadow.
        goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
        GoodsNotSatisfiedDetailActivity detail = Robolectric.buildActivity(GoodsNotSatisfiedDetailActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        ViewGroup reasons = detail.findViewById(R.id.layout_goods_not_satisfied);
        // The good's page is ready once its three reason views have been added.
        LocalServer.await(() -> reasons.getChildCount() == 3);
    }

    /** From the start data: the store order T1's 评价 is submitted and the success page opens (the stand-in looked for T1 among online orders). */
    @Test
    public void startDataStoreOrderIsReviewed() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // storeTab waits until the list holds one order, so position 0 is T1.
        ListView orders = storeTab();
        orders.getAdapter().getView(0, null, orders).findViewById(R.id.rtv_comment).performClick();
        OrderCommentDetailActivity review = Robolectric.buildActivity(OrderCommentDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // A RecyclerView has children only after layout, so the main looper is idled before and
        // after its two rows load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        LocalServer.await(() -> ((RecyclerView) review.findViewById(R.id.recycler_view)).getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // Each bar is rated 5 and its listener is then called with fromUser set to true, as a tap
        // would call it.
        for (RatingBar bar : VipScreens.all(review.findViewById(R.id.recycler_view), RatingBar.class)) { // a tap on the fifth star
            bar.setRating(5);
            bar.getOnRatingBarChangeListener().onRatingChanged(bar, 5, true);
        }
        // Every bar is rated and the agree control is clicked before submit is checked to be
        // enabled.
        review.findViewById(R.id.iv_agree).performClick();
        assertTrue(review.findViewById(R.id.btn_submit).isEnabled());
        review.findViewById(R.id.btn_submit).performClick();
        // Submitting ends with the review page finishing; the backend is read only after that.
        LocalServer.await(review::isFinishing);
        // The backend's T1 record, found by orderTicket, must now hold commentStatus Y.
        assertEquals("Y", Backend.store().find("storeOrders", "orderTicket", "T1").get("commentStatus").getAsString());
        // A new list is opened, so this row comes from a fresh load rather than from the earlier
        // adapter.
        ListView again = storeTab(); // reviewed, it offers 评价 no more
        assertEquals(View.GONE, again.getAdapter().getView(0, null, again).findViewById(R.id.rtv_comment).getVisibility());
    }

    /**
     * Each call opens a new OrderListActivity on tab 3 and returns its store list once the list
     * holds exactly one order.
     */
    private static ListView storeTab() {
        ListView orders = OrderListActivityTest.open(3).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoreOrderFragment).findFirst().get().getView().findViewById(R.id.order_list_lv_orders);
        LocalServer.await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
        return orders;
    }
}
